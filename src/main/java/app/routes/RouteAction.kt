package app.routes

import app.scheme2.AppState
import com.gojuno.koptional.Some

/**
 * A step of the scheme state's selected route; kind 26 (ActionDispatcher's route session step)
 * selects the route it was made with.
 */
class RouteAction(val kind: Int, val payload: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        26 -> (p1 as AppState).copy(selectedRoute = Some(payload!!))
        else -> throw IllegalArgumentException("No route action of kind $kind")
    }
}
