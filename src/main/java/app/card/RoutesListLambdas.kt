package app.card

import analytics.Analytics

/**
 * Steps of the routes list's streams that R8 merged into one class; [kind] picks the step. Kind 0:
 * a route paged to is reported; 1: a banner's tap (the ads SDK reports its own taps: nothing here);
 * 2: a routes result -> what its selected route's page shows (its RouteContentState); 4: a routes
 * result -> its selected route (none when it is not among the routes: Unit).
 */
class RoutesListLambdas(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> Analytics.reportEvent("route-point.select-route", emptyMap())
        1 -> Unit
        2 -> (value as RoutesListResult).let { it.items.getOrNull(it.selectedRoute)?.contentState ?: Unit }
        4 -> (value as RoutesListResult).let { it.items.getOrNull(it.selectedRoute)?.routeItem?.rawRouteDetails ?: Unit }
        else -> throw IllegalArgumentException("No kind $kind")
    }
}
