/*
 * Property reference named id: get casts the owner to ServiceInfo2 and returns its id.
 */
package app.metro.scheme

import app.metro.scheme2.ServiceInfo2
import kotlin.jvm.internal.PropertyReference1Impl

object ServiceIdProperty : PropertyReference1Impl(ServiceInfo2::class.java, "id",
    "getId()Lru/yandex/metro/scheme/domain/model/ServiceId;", 0) {
    override fun get(owner: Any?): Any? = (((owner as ServiceInfo2)).id)
}
