// Stand-in for the Facebook SDK's exception analyzer that its crash handler calls (R8 put it under
// this name; the SDK and its upload service are not here): the crash's feature use goes to the log.
package app.util3

import android.util.Log

object AppUtilsKt {
    @JvmStatic
    fun logFeatureUsage(error: Throwable) {
        Log.w("ExceptionAnalyzer", "crash in the SDK's code", error)
    }
}
