package app.tasks

import app.scheme.ui.SchemeState
import emergency.alert.ui.ContentVisibility
import emergency.alert.ui.VisibleState
import org.joda.time.Instant
import progress.ProgressScreenState
import routing.RouteSummary
import schemeinfo.DurationInfo
import schemeinfo.ToggleInfo
import routecard.RouteCardState
import routecard.RouteCardUpdater
import routeitems.RouteListItem
import routeitems.RouteTime
import routelist.RouteListState
import routelist.RouteListUpdater

/**
 * State updates that depend on a [captured] value; [kind] selects the one that runs: 0, the promo
 * details' copied mark cleared; 1, the progress screen's flag set to the captured one; 2, the
 * captured value in place of the state; 3, the scheme's loading flag set to the captured one; 4 and
 * 5, the scheme's route duration and toggle (made nowhere); 6 and 7, the route
 * card's and list's times refreshed by the captured updater; any other, the emergency alert
 * collapsed.
 * States of another type are returned unchanged.
 */
class PromoStateUpdater(val kind: Int, val captured: Any?) : (Any?) -> Any? {

    /**
     * result starts as the input, so every branch returns the state unchanged when its type does
     * not match.
     */
    override fun invoke(o: Any?): Any? {
        var result = o
        return when (kind) {
            0 -> {
                if (o is ChooserMarker) {
                    result = o.copy(isCodeCopied = false)
                }
                result
            }
            1 -> {
                if (o is ProgressScreenState) {
                    // captured must be a non-null Boolean; null throws NullPointerException here.
                    val value = (captured as Boolean?)!!
                    result = ProgressScreenState(o.progressViewState, value)
                }
                result
            }
            // The input is ignored and replaced by captured, whatever its type.
            2 -> captured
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
                if (o is VisibleState) {
                    result = VisibleState(o.content, ContentVisibility.COLLAPSED)
                }
                result
            }
        }
    }
}
