package app.functional;

import kotlin.Function;

/**
 * Adds no members; any Function contract applies to implementations unchanged.
 */
public interface MarkerB extends Function {}
