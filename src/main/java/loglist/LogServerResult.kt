package loglist

/**
 * Outcome of loading the certificate-transparency log list (its json, its signature, a log's key);
 * the draberix results are its kinds.
 */
abstract class LogServerResult
