/*
 * Runs one of three jobs picked by mode on an untyped input, casting it to the type that mode
 * expects, so an input of the wrong type throws ClassCastException.
 */
package app.routing

import alerts.AlertListFragment
import app.metro.scheme2.StationId
import app.fragment.backstack.BackStackState
import app.fragment.backstack.hasTag
import app.fragment.backstack.push
import com.yandex.metrokit.scheme.data.info_service.SchemeInfoService
import com.yandex.metrokit.scheme.data.routing.Route
import com.yandex.metrokit.scheme.data.routing.Router
import com.yandex.metrokit.scheme.data.routing.RoutingRequest
import external.AlertListEntry
import app.external.ExternalLinks

/**
 * Mode 0 builds routes through the given stations, mode 1 resolves details of the given routes,
 * mode 2 pushes an alert list entry onto the history unless one is already there.
 */
class RouteFunction(val routePoints: List<*>, val mode: Int) : (Any?) -> Any? {

    /**
     * The links argument is not kept; this form always selects mode 2.
     */
    constructor(externalLinks: ExternalLinks, routePoints: List<*>) : this(routePoints, 2)

    override fun invoke(input: Any?): Any? {
        return when (mode) {
            // A null result from buildRoute fails the !! with NullPointerException; only the main
            // route is returned.
            0 -> {
                (input as Router).buildRoute(
                        RoutingRequest(
                                routePoints.map { (it as StationId).value },
                                emptyList()
                        )
                )!!.main
            }
            // Unresolved routes are dropped, so three routes with one unresolved yield two.
            1 -> {
                (input as SchemeInfoService).let { infoService ->
                    routePoints.mapNotNull { route -> infoService.resolveDetails(route as Route) }
                }
            }
            else -> {
                with(input as BackStackState) {
                    // If an alert list is already there, the unchanged state is returned, so no
                    // second one is pushed.
                    if (hasTag(AlertListFragment::class.java.name)) {
                        this
                    } else {
                        // Inside with() the receiver is the back stack, so this@RouteFunction is
                        // needed to reach routePoints.
                        push(AlertListEntry(AlertListFragment::class.java.name, this@RouteFunction.routePoints))
                    }
                }
            }
        }
    }
}
