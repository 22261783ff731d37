/*
 * Reports that log-list.json failed to load, keeping the exception for toString.
 */
package draberix

import app.metro.MetroErrors
import loglist.LogServerResult

internal data class LogListLoadError(val cause: Exception) : LogServerResult() {
    override fun toString() =
        "log-list.json failed to load with ${MetroErrors.describe(cause)}"
}
