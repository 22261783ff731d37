package timing

import analytics.Analytics
import io.reactivex.functions.BiFunction

/**
 * The usage session's report when the launcher stops (SwitchLambda 11): the session's length
 * ([elapsed], ms) and whether it was the process's first start ([started]), sent to analytics with
 * each latest status and event.
 */
class SessionSnapshot : BiFunction<Any, Any, Any> {
    var elapsed = 0L
    var started = false

    override fun apply(status: Any, event: Any): Any {
        Analytics.reportEvent("session", mapOf("elapsed" to elapsed, "started" to started, "status" to status, "event" to event))
        return Unit
    }
}
