/*
 * Reports that log-list.json was badly formatted. It keeps the offending JSON value, which
 * toString describes through MetroErrors.describe.
 */
package draberix

import app.metro.MetroErrors
import app.serialization.JsonValue
import loglist.LogServerResult

internal data class LogListJsonMalformed(val logList: JsonValue) : LogServerResult() {
    override fun toString(): String {
        val errorDescription = MetroErrors.describe(logList)
        return "log-list.json badly formatted with $errorDescription"
    }
}
