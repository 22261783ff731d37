package app.routing

import app.metro.scheme2.StationInfo
import app.parcel.states.Selection2 as StationsSelection
import com.gojuno.koptional.Some
import app.scheme2.AppState

// mode 0 wraps found routes into an optional result, any other mode stores the selection in the state
class RouteStateUpdater(private val routeSelection: StationsSelection, private val mode: Int) : (Any?) -> Any? {

    override fun invoke(anyResult: Any?): Any? {
        return when (mode) {
            0 -> {
                val route = anyResult as List<*>
                // Both ends must already be set; a null end fails this cast, so mode 0 needs a
                // complete selection.
                val a = routeSelection.first as StationInfo
                val b = routeSelection.second as StationInfo
                Some(RoutingResult(a, b, route))
            }
            else -> (anyResult as AppState).copy(stationsSelection = routeSelection)
        }
    }

}
