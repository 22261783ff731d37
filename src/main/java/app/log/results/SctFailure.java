/*
 * Common base for SCT results that report failure rather than success.
 */
package app.log.results;

public abstract class SctFailure extends SctResult {}
