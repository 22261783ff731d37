/*
 * Fetches one service station from SearchPromptStore and turns the result into a StationInfo with
 * ActionMapper(1). It asks for the display service only when one is set, since listOfNotNull drops
 * a null id. The static loader does not use the stored fields.
 */
package app.scheme.stationselection

import app.metro.scheme2.ServiceStationId
import app.scheme2.SchemeFeature
import app.scheme2.SearchPromptStore

class StationInfoLoader(
        schemeInfoService: SearchPromptStore,
        schemeStateRepo: SchemeFeature
) {

    val infoService: SearchPromptStore = schemeInfoService

    val stateRepo: SchemeFeature = schemeStateRepo

    companion object {
        fun loadStationInfo(infoService: SearchPromptStore, serviceStationId: ServiceStationId) =
                infoService.serviceStationForList(serviceStationId.stationId, listOfNotNull(serviceStationId.displayServiceId))
                        .map(ActionMapper(1))
    }
}
