/*
 * Pairs found routes with the departure and destination stations they connect.
 */
package app.routing

import app.metro.scheme2.StationInfo

data class RoutingResult(val from: StationInfo, val to: StationInfo, val routes: List<*>)
