/*
 * Holds ServiceStationId's stationId reference, which resolveStationIds uses to read the raw id of
 * each end.
 */
package app.scheme.stationselection

import app.metro.scheme2.ServiceStationId

object StationIdProperty {
    val instance = ServiceStationId::stationId
}
