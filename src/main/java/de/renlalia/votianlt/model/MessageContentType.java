package de.renlalia.votianlt.model;

/**
 * Art des Inhalts einer Nachricht.
 */
public enum MessageContentType {
    TEXT
}
