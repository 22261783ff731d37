/*
 * A function object whose result depends on mode, applied to an Optional that may hold a
 * working-time handle. Mode 0 returns whether it is now night time in the handle's zone, or true
 * when no handle is present. Any other mode takes the first scheme state, keeps it only if a
 * mode-0 instance accepts it, and maps it through an ActionDispatcher given the handle.
 */
package app.intents

import ui.darkmode.chooser.LambdaAdapter
import app.dispatch5.ActionDispatcher
import app.metro.scheme2.LocalWorkingTimeHandle
import org.joda.time.LocalTime
import com.gojuno.koptional.Optional as OptionalValue
import workingtime.isNightTime

class ShowcaseCondition(val schemeState: SchemeSource,
                        val mode: Int
) : (Any?) -> Any? {
    override operator fun invoke(source: Any?): Any {
        // Destructuring yields the optional's value, or null when it is empty; an argument that is
        // not an Optional throws a ClassCastException.
        val (workingTime) = source as OptionalValue<*>
        when (mode) {
            0 -> {
                val handle = workingTime as LocalWorkingTimeHandle?
                var result = true
                if (handle != null) {
                    // Reads the current clock in the handle's zone, so repeated calls can return
                    // different results.
                    result = isNightTime(handle, LocalTime.now(handle.zone))
                }
                return result
            }

            else -> {
                // firstOrError signals an error instead of completing if the scheme stream ends
                // without emitting.
                val firstState = schemeState.observeSchemeState().firstOrError()
                val filtered = firstState.filter(LambdaAdapter(27, ShowcaseCondition(schemeState, 0))).toObservable()
                return filtered.map(LambdaAdapter(24, ActionDispatcher(schemeState, 2, workingTime as LocalWorkingTimeHandle?)))
            }
        }
    }
}
