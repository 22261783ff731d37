/*
 * Pairs a station identifier with its name; equality compares both fields.
 */
package app.routing

import app.metro.scheme2.ServiceStationId

data class ViaPoint(
    val stationId: ServiceStationId,
    val name: String
)
