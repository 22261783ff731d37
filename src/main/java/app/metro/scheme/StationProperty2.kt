/*
 * Property reference named station: get casts the owner to ServiceStationInfo and returns the
 * result of getStation().
 */
package app.metro.scheme

import app.metro.scheme2.ServiceStationInfo
import kotlin.jvm.internal.PropertyReference1Impl

object StationProperty2 : PropertyReference1Impl(ServiceStationInfo::class.java, "station",
    "getStation()Lru/yandex/metro/scheme/domain/model/Station;", 0) {
    override fun get(owner: Any?): Any? = (((owner as ServiceStationInfo)).getStation())
}
