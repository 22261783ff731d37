/*
 * Gives SchemeFeature three operations on the picked station: watching its id as an Optional,
 * resetting it to EmptyInfoRoute, and setting it to a RoutePick. The unchecked casts let the
 * generic mappers act as AppState receiver functions.
 */
package app.scheme.stationselection

import app.metro.scheme2.ServiceStationId
import app.scheme2.AppState
import app.scheme2.SchemeFeature

class SchemeStateActions(schemeStateRepo: SchemeFeature) {

    val stateRepo: SchemeFeature = schemeStateRepo

    fun observeSelectedStationId() =
            stateRepo.observeState(PickedStationProperty2.instance).map(ActionMapper(5))

    @Suppress("UNCHECKED_CAST")
    fun clearPicked() = stateRepo.updateState(ActionMapper(4) as AppState.() -> AppState)

    @Suppress("UNCHECKED_CAST")
    fun pickStation(id: ServiceStationId) =
            stateRepo.updateState(ServiceStationAction(id, 0) as AppState.() -> AppState)
}
