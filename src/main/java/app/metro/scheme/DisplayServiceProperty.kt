/*
 * Property reference named displayService: get casts the owner to ServiceStationInfo and returns
 * getDisplayService(); a mismatched owner throws ClassCastException.
 */
package app.metro.scheme

import app.metro.scheme2.ServiceStationInfo
import kotlin.jvm.internal.PropertyReference1Impl

object DisplayServiceProperty : PropertyReference1Impl(ServiceStationInfo::class.java, "displayService",
    "getDisplayService()Lru/yandex/metro/scheme/domain/model/Service;", 0) {
    override fun get(owner: Any?): Any? = (((owner as ServiceStationInfo)).getDisplayService())
}
