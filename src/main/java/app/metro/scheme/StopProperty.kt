/*
 * Property reference named stop: get casts the owner to RouteStationStop2 and returns its
 * stationAlerts.value cast to StopHandle.
 */
package app.metro.scheme

import app.route.duration.RouteStationStop2
import app.metro.scheme2.StopHandle
import kotlin.jvm.internal.PropertyReference1Impl

object StopProperty : PropertyReference1Impl(RouteStationStop2::class.java, "stop",
    "getStop()Lru/yandex/metro/scheme/domain/model/Stop;", 0) {
    override fun get(owner: Any?): Any? = (((owner as RouteStationStop2)).stationAlerts).value as StopHandle
}
