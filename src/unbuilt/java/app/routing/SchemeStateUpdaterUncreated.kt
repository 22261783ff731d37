// The modes of app.routing.SchemeStateUpdater that nothing in the program makes (only mode 0,
// the routes card's clearStation, is made, by app.bindings.ReceiverDispatcher kind 6), with the
// marker helpers (J4, k4) that the tree lacks: this stays out of the build (README, "Files out of
// the build").
package app.routing

import app.metro.scheme2.StationWrapper
import app.parcel.states.StationEnd
import app.scheme2.AppState

class SchemeStateUpdaterUncreated(private val stationEnd: StationEnd, private val mode: Int) : (Any?) -> Any? {

    override fun invoke(anyState: Any?): Any? {
        when (mode) {
            1 -> {
                val state = anyState as AppState
                val stations = state.stationsSelection
                val updatedStations = when (stationEnd) {
                    StationEnd.A -> stations.copy(a = null)
                    StationEnd.B -> stations.copy(b = null)
                }
                return state.copy(stationsSelection = updatedStations)
            }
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
