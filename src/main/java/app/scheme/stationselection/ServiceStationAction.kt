package app.scheme.stationselection

import app.metro.scheme2.ServiceStationId
import app.scheme2.AppState
import app.scheme2.SearchPromptStore
import app.parcel.states.InfoPick
import app.parcel.states.InfoRoutePick
import app.parcel.states.RoutePick

/**
 * Kind 0 stores a RoutePick, 1 an InfoPick and 2 an InfoRoutePick. Any other kind looks the
 * station up in the store instead.
 */
class ServiceStationAction(val stationId: ServiceStationId, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (arg as AppState).copy(pickedStation = RoutePick(stationId))
        1 -> (arg as AppState).copy(pickedStation = InfoPick(stationId))
        2 -> (arg as AppState).copy(pickedStation = InfoRoutePick(stationId))
        else -> (arg as SearchPromptStore).station(stationId.stationId)
    }
}
