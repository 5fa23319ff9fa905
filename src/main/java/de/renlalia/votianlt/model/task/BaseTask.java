package de.renlalia.votianlt.model.task;

/**
 * Gemeinsame Basis der Aufgaben eines Auftrags.
 */
public abstract class BaseTask {
}
