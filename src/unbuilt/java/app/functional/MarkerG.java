package app.functional;

import unsigned.CallableType;

/**
 * Adds no members; any CallableType contract applies to implementations unchanged.
 */
public interface MarkerG extends CallableType {}
