package app.routing

import app.metro.scheme2.StationWrapper
import app.parcel.states.StationEnd
import app.scheme2.AppState
import com.gojuno.koptional.None

// mode 0 clears the end and the selected route, mode 1 clears only the end, any other mode applies the end's label
class SchemeStateUpdater(private val stationEnd: StationEnd, private val mode: Int) : (Any?) -> Any? {

    override fun invoke(anyState: Any?): Any? {
        when (mode) {
            0 -> {
                val state = anyState as AppState
                val stations = state.stationsSelection
                // Only A or B exist; anything other than A clears end b.
                val updatedStations = if (stationEnd == StationEnd.A) stations.copy(a = null) else stations.copy(b = null)
                // Unlike mode 1, this mode also resets the selected route to None.
                return state.copy(stationsSelection = updatedStations, selectedRoute = None)
            }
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
