package de.renlalia.votianlt.model;

/**
 * Status eines Auftrags; COMPLETED und CANCELLED gelten nicht mehr als offen.
 */
public enum JobStatus {
    OPEN, COMPLETED, CANCELLED
}
