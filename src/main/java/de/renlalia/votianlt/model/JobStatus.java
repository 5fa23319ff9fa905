package de.renlalia.votianlt.model;

/**
 * Status eines Auftrags; COMPLETED and CANCELLED jobs are no longer open.
 */
public enum JobStatus {
    OPEN, COMPLETED, CANCELLED
}
