/*
 * Bundles the station-pick actions, the map scheme component and the picked-station resolver into
 * one value.
 */
package station

import app.map.MapSchemeComponent
import app.scheme.stationselection.PickedStationResolver
import app.scheme.stationselection.SchemeStateActions

class StationDeps(
    val stationPickUseCase: SchemeStateActions,
    val metricsLogging: MapSchemeComponent,
    val stationSelectionUseCase: PickedStationResolver,
)
