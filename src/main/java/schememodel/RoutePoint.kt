package schememodel

import app.metro.scheme2.StationInfo
import app.parcel.GeoObject2

/**
 * One end of a route, its station and the station's place (the taxi route's request,
 * app.routing.overlay.RoutingFunction 2 and the merged SwitchLambda 25, reads it).
 */
class RoutePoint(val station: StationInfo, private val point: GeoObject2) {
    /** Where the station stands: the end a driving or taxi request is made for. */
    fun location(): GeoObject2 = point
}
