package model;

/**
 * Marker for the geometry value holders.
 */
public interface IntData {
}
