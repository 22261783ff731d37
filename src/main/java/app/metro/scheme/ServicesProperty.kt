/*
 * Property reference named services: get casts the owner to ServiceStationInfo and returns
 * getServices().
 */
package app.metro.scheme

import app.metro.scheme2.ServiceStationInfo
import kotlin.jvm.internal.PropertyReference1Impl

object ServicesProperty : PropertyReference1Impl(ServiceStationInfo::class.java, "services",
    "getServices()Ljava/util/List;", 0) {
    override fun get(owner: Any?): Any? = (((owner as ServiceStationInfo)).getServices())
}
