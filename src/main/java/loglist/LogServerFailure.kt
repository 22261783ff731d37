package loglist

/**
 * A log list load that failed before any result could be read (draberix.LogListLoadFailure).
 */
abstract class LogServerFailure
