package app.routing

import app.parcel.states.LabelKind
import app.scheme2.AppState
import com.gojuno.koptional.None

// mode 0 clears the end and the selected route, 1 (which nothing makes) only the end; the other
// modes nothing makes (the end's label applied to the scheme's marker) stand in
// SchemeStateUpdaterUncreated.kt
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
            else -> {
                val state = anyState as AppState
                val stations = state.stationsSelection
                // Only LEFT or RIGHT exist; anything other than LEFT clears the To end.
                val updatedStations = if (stationEnd == LabelKind.LEFT) stations.copy(first = null) else stations.copy(second = null)
                // This mode also resets the selected route to None.
                return state.copy(stationsSelection = updatedStations, selectedRoute = None)
            }
        }
    }

}
