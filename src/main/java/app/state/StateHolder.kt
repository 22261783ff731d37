package app.state

import app.items.TransitGroup
import app.route.RouteDetailsRide
import app.route.RouteParcel

/** Steps on the route screens' states (app.bindings.StateGroupReducer). */
object StateHolder {
    /**
     * These route parts with the ride whose stops group is [group] (the same row) expanded if it was
     * collapsed and collapsed if it was expanded; these same parts when no ride shows [group].
     */
    fun toggleGroup(parts: RouteParcel, group: TransitGroup): RouteParcel {
        if (parts.items.none { it is RouteDetailsRide && it.transitGroup === group }) return parts
        return RouteParcel(ArrayList(parts.items.map { part ->
            if (part is RouteDetailsRide && part.transitGroup === group) part.copy(transitGroup = group.copy(expanded = !group.expanded)) else part
        }))
    }
}
