/*
 * Carries a log server result as a failed trust-check outcome, with equality and hashing taken
 * from that result alone.
 */
package app.log.results

import loglist.LogServerResult

class LogListFailure(
    val logListResult: LogServerResult
) : SctTrustResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogListFailure) return false
        if (logListResult != other.logListResult) return false
        return true
    }

    override fun hashCode(): Int{
        return logListResult.hashCode()
    }

    override fun toString(): String {
        // The text embeds the log server result's own string form.
        return "Failure: Unable to load log servers with $logListResult"
    }
}
