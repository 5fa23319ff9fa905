package de.renlalia.votianlt.model;

/**
 * Wer eine Nachricht geschrieben hat.
 */
public enum MessageOrigin {
    APP, SERVER
}
