package app.metro.scheme

import app.route.duration.ExitRouteSection
import app.metro.scheme2.ServiceStationInfo
import kotlin.jvm.internal.PropertyReference1Impl

object ServiceStationRef : PropertyReference1Impl(ExitRouteSection::class.java, "station",
    "getStation()Lru/yandex/metro/scheme/domain/model/ServiceStation;", 0) {
    /**
     * The owner cast is unchecked, and so is the cast of exitStation; either mismatch
     * throws ClassCastException.
     */
    override fun get(owner: Any?): Any? = (((owner as ExitRouteSection)).exitStation) as ServiceStationInfo
}
