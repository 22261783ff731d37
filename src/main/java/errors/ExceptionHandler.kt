package errors

/** Told of each [ReportedException] that the start-up watchdog finds. */
interface ExceptionHandler {
    fun handle(error: ReportedException)
}
