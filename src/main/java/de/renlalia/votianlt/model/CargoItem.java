package de.renlalia.votianlt.model;

/**
 * Eine Ladungsposition eines Auftrags.
 */
public class CargoItem {
}
