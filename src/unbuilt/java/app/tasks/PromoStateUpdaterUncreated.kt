// Kinds 1 and 3 to 8 of app.tasks.PromoStateUpdater (2, the captured value itself, is back in the class): state updates of other screens (the progress
// screen, the scheme, the route card and list, the emergency alert) that R8 merged here; nothing in
// the program makes them, and they read those screens' states, found nowhere under these names
// (progress.*, routecard.*, routeitems.*, routelist.*, routing.*, schemeinfo.*). They stood in the
// class's `when` as these branches; this stays out of the build (README, "Files out of the build").
package app.tasks

import app.scheme.ui.SchemeState
import emergency.alert.ui.EmergencyAlertState
import emergency.alert.ui.VisibleState
import org.joda.time.Instant
import progress.ProgressScreenState
import routecard.RouteCardState
import routecard.RouteCardUpdater
import routeitems.RouteListItem
import routeitems.RouteTime
import routelist.RouteListState
import routelist.RouteListUpdater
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
            3 -> {
                if (o is SchemeState) {
                    val isLoading = captured as Boolean
                    result = o.copy(isLoading = isLoading)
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
            6 -> {
                if (o is RouteCardState) {
                    val updater = captured as RouteCardUpdater
                    // One timestamp feeds both the refreshed time and updatedAt, so the two always
                    // agree.
                    val now = Instant()
                    val rawRouteDetails = updater.rawRouteDetails
                    result = o.copy(
                        timeInfo = updater.timeCalculator.refresh(rawRouteDetails, o.timeInfo, now),
                        updatedAt = now
                    )
                }
                result
            }
            7 -> {
                if (o is RouteListState) {
                    val updater = captured as RouteListUpdater
                    // All items share one now, so calculatedAt and refreshed times match across
                    // the list.
                    val now = Instant()
                    val items = o.items as Iterable<RouteListItem>
                    val updatedItems = items.map { item ->
                        val route = item.route.copy(calculatedAt = now)
                        // The copy above changed only calculatedAt, so these details are the
                        // route's existing ones.
                        val rawRouteDetails = item.route.rawRouteDetails
                        val time = item.time.value
                        val refreshedTime = updater.timeCalculator.refresh(rawRouteDetails, time, now)
                        item.copy(route = route, time = RouteTime(refreshedTime), isTimeUpdated = true)
                    }
                    result = o.copy(items = updatedItems)
                }
                result
            }
            else -> {
                // Any kind outside 0 to 7 collapses the alert and keeps its content.
                if (o is EmergencyAlertState) {
                    result = EmergencyAlertState(o.content, VisibleState.COLLAPSED)
                }
                result
            }
        }
    }
}
