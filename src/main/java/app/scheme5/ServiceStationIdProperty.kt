/*
 * Presents ServiceStationIds.getId, a function that takes a service station as its argument, as a
 * one-receiver property reference. This lets a ServiceStationInfo be mapped to its id.
 */
package app.scheme5

import app.metro.scheme2.ServiceStationIds
import app.metro.scheme2.ServiceStationInfo
import kotlin.jvm.internal.PropertyReference1Impl

class ServiceStationIdProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * The receiver becomes getId's argument instead of being called on, and a receiver of any
     * other type throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = ServiceStationIds.getId(receiver as ServiceStationInfo)

    companion object {
        @JvmField
        val INSTANCE = ServiceStationIdProperty(
            ServiceStationIds::class.java,
            "id",
            "getId(Lru/yandex/metro/scheme/domain/model/ServiceStation;)Lru/yandex/metro/scheme/domain/model/ServiceStationId;",
            1,
        )
    }
}
