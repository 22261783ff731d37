/*
 * Abstract failure subtype with no members, narrowing SctFailure for its subclasses.
 */
package app.log.results;

public abstract class SctRejection extends SctFailure {}
