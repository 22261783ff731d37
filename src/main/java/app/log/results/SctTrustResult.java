/*
 * Abstract, memberless branch of SctResult that SctTooFewTrusted extends.
 */
package app.log.results;

public abstract class SctTrustResult extends SctResult {}
