// The marker modes (2 and up) of app.routing.SchemeStateUpdater, which nothing in the program makes
// (only mode 0, the routes card's clearStation, is made, by app.bindings.ReceiverDispatcher kind 6;
// mode 1 is back in the class), with the marker helpers (J4, k4) that the tree lacks: this stays
// out of the build (README, "Files out of the build").
package app.routing

import app.metro.scheme2.StationWrapper
import app.parcel.states.StationEnd

class SchemeStateUpdaterUncreated(private val stationEnd: StationEnd, private val mode: Int) : (Any?) -> Any? {

    override fun invoke(anyState: Any?): Any? {
        when (mode) {
            else -> {
                // This mode takes a station wrapper, not AppState; any other input type throws
                // ClassCastException.
                val wrapper = anyState as StationWrapper
                val labelIndex = when (stationEnd) {
                    StationEnd.A -> 1
                    StationEnd.B -> 2
                }
                J4.c_2.k0(labelIndex, 1, wrapper.marker().view, k4.l_2.n(wrapper.theme()))
                // Returns Unit because this mode only changes the marker view.
                return Unit
            }
        }
    }

}
