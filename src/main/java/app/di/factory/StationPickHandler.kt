/*
 * Holds the pick, service-station resolution and station-card opening collaborators as public
 * properties and defines no behaviour of its own.
 */
package app.di.factory

import app.navigation.StationCardOpenerImpl
import app.scheme.stationselection.SchemeStateActions

class StationPickHandler(
    val pickUseCase: SchemeStateActions,
    val serviceStationResolver: StationResolver,
    val openStationCardUseCase: StationCardOpenerImpl,
) {

}
