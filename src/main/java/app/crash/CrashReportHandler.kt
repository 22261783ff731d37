/*
 * Walks the cause chain of an uncaught exception, scanning every stack frame of each throwable for
 * a class name starting with "com.facebook". On the first match it logs and commits one crash
 * report, then stops scanning. Whether or not a report was made, the exception is then passed to
 * the previous handler, if there is one.
 */
package app.crash

import app.util3.AppUtilsKt
import java.lang.Thread.UncaughtExceptionHandler
import report.ProgressComposables
import reportmodel.ReportType

/**
 * Reports uncaught exceptions that pass through com.facebook code, then hands them on to the previous handler.
 **/
class CrashReportHandler internal constructor(private val previousHandler: UncaughtExceptionHandler?) :
    UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        var originalThrowable: Throwable? = e
        var lastThrowable: Throwable? = null
        causeLoop@while (originalThrowable != null) {
            // Ends the walk when a throwable is its own cause; for example, if e.cause === e, the
            // second pass sees it again and stops.
            if (originalThrowable === lastThrowable) {
                break
            }
            val stackTrace = originalThrowable.stackTrace
            var i = 0
            while (i < stackTrace.size) {
                val stackTraceElement = stackTrace.get(i)
                val className = stackTraceElement.className
                if (className.startsWith("com.facebook", false)) {
                    // Reports the top-level e, not the cause whose frame matched.
                    AppUtilsKt.logFeatureUsage(e)
                    ProgressComposables.create(e, ReportType.CrashReport).commit()
                    break@causeLoop
                }
                i++
            }
            val cause = originalThrowable.cause
            lastThrowable = originalThrowable
            originalThrowable = cause
        }
        previousHandler?.uncaughtException(t, e)
    }

    companion object {
        var installed: CrashReportHandler? = null
    }

}
