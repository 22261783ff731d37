// Kinds 1, 4 and 5 of app.tasks.PromoStateUpdater (the others are back in the class): state
// updates of the progress screen and the scheme that R8 merged here; nothing in the program makes
// them, and they read those screens' states, found nowhere under these names (progress.*,
// routing.RouteSummary, schemeinfo.*; SchemeState's duration and toggle). They stood in the
// class's `when` as these branches; this stays out of the build (README, "Files out of the build").
package app.tasks

import app.scheme.ui.SchemeState
import progress.ProgressScreenState
import routing.RouteSummary
import schemeinfo.DurationInfo
import schemeinfo.ToggleInfo

class PromoStateUpdaterUncreated(val kind: Int, val captured: Any?) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        var result = o
        return when (kind) {
            1 -> {
                if (o is ProgressScreenState) {
                    // captured must be a non-null Boolean; null throws NullPointerException here.
                    val value = (captured as Boolean?)!!
                    result = ProgressScreenState(o.progressViewState, value)
                }
                result
            }
            4 -> {
                if (o is SchemeState) {
                    val summary = captured as RouteSummary
                    val duration = summary.timing.duration
                    // Applying the route duration, like applying the toggle below, also ends
                    // loading.
                    result = o.copy(isLoading = false, durationInfo = DurationInfo(duration))
                }
                result
            }
            5 -> {
                if (o is SchemeState) {
                    val enabled = captured as Boolean
                    result = o.copy(isLoading = false, toggleInfo = ToggleInfo(enabled))
                }
                result
            }
        }
    }
}
