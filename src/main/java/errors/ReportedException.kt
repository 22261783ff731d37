package errors

/** What the start-up watchdog reports: the main thread did not answer in time (its stack as the trace). */
class ReportedException(message: String, mainThreadStack: Array<StackTraceElement>) : Error(message) {
    init {
        stackTrace = mainThreadStack
    }
}
