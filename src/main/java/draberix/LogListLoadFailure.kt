/*
 * Uses the same load-error message as LogListLoadError, but extends LogServerFailure instead of
 * LogServerResult.
 */
package draberix

import app.metro.MetroErrors
import loglist.LogServerFailure

internal data class LogListLoadFailure(val cause: Exception) : LogServerFailure() {
    override fun toString() =
        "log-list.json failed to load with ${MetroErrors.describe(cause)}"
}
