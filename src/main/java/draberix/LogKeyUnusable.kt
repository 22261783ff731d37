/*
 * Reports a log server whose public key could not be used, pairing that key with the exception.
 * Equality and hash cover both fields, and toString renders the cause through
 * MetroErrors.describe.
 */
package draberix

import app.metro.MetroErrors
import loglist.LogServerResult

internal class LogKeyUnusable(
    val logKey: String,
    val cause: Exception,
) : LogServerResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogKeyUnusable) return false
        return cause == other.cause && logKey == other.logKey
    }

    override fun hashCode() = cause.hashCode() * 31 + logKey.hashCode()

    override fun toString() =
        "Public key for log server $logKey cannot be used with ${MetroErrors.describe(cause)}"
}
