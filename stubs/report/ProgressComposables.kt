// Stand-in for the Facebook SDK's instrument reports (R8 put its builder under this name): the SDK
// and its upload service are not here, so a report goes to the Android log.
package report

import android.util.Log
import reportmodel.ReportType

object ProgressComposables {
    /** A report of an app that stopped responding: the system's short message and the main thread's stack. */
    @JvmStatic
    fun createReport(message: String?, stack: String): Report = Report(ReportType.AnrReport, message, stack)

    /** A report of [error]. */
    @JvmStatic
    fun create(error: Throwable, type: ReportType): Report = Report(type, error.toString(), Log.getStackTraceString(error))

    class Report(val type: ReportType, val message: String?, val stack: String) {
        fun submit() = Log.w("InstrumentReport", "$type: $message\n$stack").let {}

        fun commit() = submit()
    }
}
