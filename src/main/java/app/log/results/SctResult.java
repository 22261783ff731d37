/*
 * Root of the SCT result hierarchy; it declares no members of its own.
 */
package app.log.results;

public abstract class SctResult {}
