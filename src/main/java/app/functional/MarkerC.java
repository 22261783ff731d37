package app.functional;

import kotlin.Function;

/**
 * Declares nothing beyond Function; acts purely as a type tag.
 */
public interface MarkerC extends Function {}
