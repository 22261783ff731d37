/*
 * Applies a newly picked station to the two-ended selection in AppState through
 * PickedStationResolver. Kind 0 also resets the accent, and every other kind updates only the
 * selection.
 */
package app.scheme.stationselection

import app.scheme2.AppState
import app.parcel.states.Accent
import app.parcel.states.FocusType
import app.parcel.states.Station
import app.parcel.states.EmptyPick
import app.parcel.states.StationSelectionInfo

class PickStationUpdate(val resolver: PickedStationResolver, val pickedStation: StationSelectionInfo,
                        val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (arg as AppState).let { state ->
            val selection = resolver.applyItemSelection(state.stationsSelection, pickedStation)
            // For example, if the result is (A, null), exactly one end is set, so the accent
            // focuses the picked id as NEAREST; if the result is (A, B), the accent becomes
            // EmptyPick.
            val accent = if (listOfNotNull(selection.first, selection.second).size == 1) {
                Station(pickedStation.id, FocusType.NEAREST)
            } else {
                EmptyPick
            }
            state.copy(stationsSelection = selection, accent = accent)
        }
        else -> (arg as AppState).let {
            it.copy(stationsSelection = resolver.applyItemSelection(it.stationsSelection, pickedStation))
        }
    }
}
