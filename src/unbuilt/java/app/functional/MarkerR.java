package app.functional;

import unsigned.CallableType;

/**
 * Declares nothing beyond CallableType; acts purely as a type tag.
 */
public interface MarkerR extends CallableType {}
