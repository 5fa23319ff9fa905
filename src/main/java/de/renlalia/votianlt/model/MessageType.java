package de.renlalia.votianlt.model;

/**
 * Art einer Nachricht.
 */
public enum MessageType {
    CHAT, SYSTEM
}
