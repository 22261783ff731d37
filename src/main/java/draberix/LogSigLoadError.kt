/*
 * Reports that log-list.sig failed to load, and toString describes the exception through
 * MetroErrors.describe.
 */
package draberix

import app.metro.MetroErrors
import loglist.LogServerResult

internal data class LogSigLoadError(val cause: Exception) : LogServerResult() {
    override fun toString() =
        "log-list.sig failed to load with ${
            MetroErrors.describe(cause)
        }"
}
