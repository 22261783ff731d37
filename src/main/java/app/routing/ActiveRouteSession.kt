/*
 * Holds a route search's two stations, its found routes and an optional ads session.
 */
package app.routing

import app.metro.scheme2.StationInfo
import com.yandex.metrokit.ads.features.AdsRouteListSession

data class ActiveRouteSession(val departure: StationInfo, val destination: StationInfo, val routes: List<*>, val adsRouteListSession: AdsRouteListSession?) : RouteSession()
