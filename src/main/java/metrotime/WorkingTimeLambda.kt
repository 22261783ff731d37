package metrotime

import app.metro.scheme2.LocalWorkingTimeHandle
import org.joda.time.LocalTime
import workingtime.isNightTime

/**
 * Kind 1 tells whether the metro is open now, in the scheme's time zone (the suggestion then asks
 * the taxi to save time; while the metro is closed it does not). The route screens' taxi
 * suggestion, RoutingFunction 1, maps the metro's working time through it.
 */
class WorkingTimeLambda(val useCase: MetroWorkingTimeUseCase, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(workingTime: Any?): Any? = when (kind) {
        1 -> {
            val handle = workingTime as LocalWorkingTimeHandle
            isNightTime(handle, LocalTime.now(handle.zone)).not()
        }
        else -> throw IllegalArgumentException("No working time lambda of kind $kind")
    }
}
