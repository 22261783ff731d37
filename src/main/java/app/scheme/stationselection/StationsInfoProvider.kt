/*
 * Tracks the info for both selected stations by watching the selection in SchemeFeature. On each
 * change, switchMapMaybe drops the previous lookup, and the two ends' results are zipped into a
 * pair of Optionals. A null end gives None and makes no request. replay(1).refCount() shares one
 * upstream among subscribers, gives late subscribers the last pair, and disconnects once the last
 * subscriber leaves.
 */
package app.scheme.stationselection

import com.gojuno.koptional.None

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import app.metro.scheme2.ServiceStationId
import app.scheme2.SchemeFeature
import app.scheme2.SearchPromptStore
import app.parcel.states.Selection2

class StationsInfoProvider(
        schemeInfoService: SearchPromptStore,
        schemeStateRepo: SchemeFeature
) {

    val infoService: SearchPromptStore = schemeInfoService

    val selectedStationsInfo: Observable<*>

    fun stationInfo(serviceStationId: ServiceStationId?): Maybe<*> {
        return if (serviceStationId == null) {
            Maybe.just(None)
        } else {
            // If this lookup completes empty, Maybe.zip completes empty as well, and nothing is
            // emitted for that selection.
            infoService.serviceStationForList(serviceStationId.stationId, listOfNotNull(serviceStationId.displayServiceId))
                    .map(ActionMapper(3))
                    .map(ToOptionalFunction)
        }
    }

    init {
        // This assignment runs after infoService is set, because infoService is declared above
        // this block; stationsInfo relies on that order.
        selectedStationsInfo =
                schemeStateRepo.observeState(StationsSelectionProperty.instance).switchMapMaybe(this::stationsInfo).replay(1).refCount()
    }

    // Loads the info of both ends of the selection.
    private fun stationsInfo(selection: Selection2) =
            Maybe.zip(
                    stationInfo(selection.first as ServiceStationId?),
                    stationInfo(selection.second as ServiceStationId?),
                    BiFunction { first: Any?, second: Any? -> first to second }
            )
}
