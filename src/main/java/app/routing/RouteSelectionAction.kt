package app.routing

import app.parcel.states.Selection2
import app.scheme2.AppState

/**
 * R8-merged state reducer chosen by [kind]. Kind 1 (a route deep link with both ends,
 * MultiTaskCallable 0): the scheme state's From and To become [selection]'s.
 */
class RouteSelectionAction(private val selection: Selection2, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        1 -> (state as AppState).copy(stationsSelection = selection)
        else -> throw IllegalArgumentException("No route selection action of kind $kind")
    }
}
