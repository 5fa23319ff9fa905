package de.renlalia.votianlt.model;

/**
 * Art einer Änderung im Verlauf eines Auftrags.
 */
public enum JobHistoryType {
    CREATED, UPDATED
}
