package app.routing

import app.route.duration.RouteWithAlternatives
import app.scheme2.SchemeFeature
import app.trigger.Trigger
import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import io.reactivex.Completable

/**
 * Holds the state repo through which session sync reads and resets selectedRoute.
 */
class RouteSelectionRepository(val schemeStateRepo: SchemeFeature) {

    /**
     * Selects a route of the new [session]: the one that is the same route as [previous] (the
     * route selected before it), else its first route (the quickest, as the router lists them, the
     * one the card's banner, header and analytics take); none when it has no routes.
     */
    fun startSession(session: ActiveRouteSession, previous: Trigger): Completable {
        val routes = session.routes.map { it as RouteWithAlternatives }
        val before = previous.toNullable() as RouteWithAlternatives?
        val selected = before?.let { old -> routes.lastOrNull { isSameRoute(it, old) } } ?: routes.firstOrNull()
        return schemeStateRepo.updateState { copy(selectedRoute = if (selected != null) Some(selected) else None) }
    }

    /** The same route: between the same stations, as long and with as many transfers. */
    fun isSameRoute(a: RouteWithAlternatives, b: RouteWithAlternatives): Boolean {
        val first = a.route.route
        val second = b.route.route
        return first.from == second.from && first.to == second.to && first.time == second.time &&
            first.transfersCount == second.transfersCount
    }
}
