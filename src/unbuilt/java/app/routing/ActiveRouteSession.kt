package app.routing

import app.metro.scheme2.StationInfo
import app.promo.banner.AdsRouteListSession

/**
 * adsRouteListSession is nullable, so consumers must handle sessions without ads.
 */
data class Some(val departure: StationInfo, val destination: StationInfo, val routes: List<*>, val adsRouteListSession: AdsRouteListSession?) : RouteSession()
