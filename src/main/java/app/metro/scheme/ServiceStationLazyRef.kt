/*
 * Property reference named serviceStation; get takes the RouteStationStop2 owner's
 * stationDetails.value and casts it to ServiceStationInfo, so either cast may throw.
 */
package app.metro.scheme

import app.route.duration.RouteStationStop2
import app.metro.scheme2.ServiceStationInfo
import kotlin.jvm.internal.PropertyReference1Impl

object ServiceStationLazyRef : PropertyReference1Impl(RouteStationStop2::class.java, "serviceStation",
    "getServiceStation()Lru/yandex/metro/scheme/domain/model/ServiceStation;", 0) {
    override fun get(owner: Any?): Any? = (((owner as RouteStationStop2)).stationDetails).value as ServiceStationInfo
}
