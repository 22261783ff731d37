package draberix

/**
 * Outcome of checking the log list's signature; its failures carry the exception that stopped it,
 * and SignatureVerificationFailed hands one on as a log list result.
 */
internal abstract class SignatureResult
