package app.routing

import app.metro.scheme2.StationWrapper
import app.parcel.states.LabelKind
import app.scheme2.AppState
import com.gojuno.koptional.None

// mode 0 clears the end and the selected route, 1 (which nothing makes) only the end, any other mode (which
// nothing makes) applies the end's label to a station's marker
class SchemeStateUpdater(private val stationEnd: LabelKind, private val mode: Int) : (Any?) -> Any? {

    override fun invoke(anyState: Any?): Any? {
        when (mode) {
            1 -> {
                val state = anyState as AppState
                val stations = state.stationsSelection
                val updatedStations = when (stationEnd) {
                    LabelKind.LEFT -> stations.copy(first = null)
                    LabelKind.RIGHT -> stations.copy(second = null)
                }
                return state.copy(stationsSelection = updatedStations)
            }
            0 -> {
                val state = anyState as AppState
                val stations = state.stationsSelection
                // Only LEFT or RIGHT exist; anything other than LEFT clears the To end.
                val updatedStations = if (stationEnd == LabelKind.LEFT) stations.copy(first = null) else stations.copy(second = null)
                // This mode also resets the selected route to None.
                return state.copy(stationsSelection = updatedStations, selectedRoute = None)
            }
            else -> {
                // This mode takes a station wrapper, not AppState; any other input type throws
                // ClassCastException.
                val wrapper = anyState as StationWrapper
                val labelIndex = when (stationEnd) {
                    LabelKind.LEFT -> 1
                    LabelKind.RIGHT -> 2
                }
                J4.c_2.k0(labelIndex, 1, wrapper.marker().view, k4.l_2.n(wrapper.theme()))
                // Returns Unit because this mode only changes the marker view.
                return Unit
            }
        }
    }

}
