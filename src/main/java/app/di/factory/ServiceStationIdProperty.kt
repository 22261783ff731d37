/*
 * Provides a Kotlin property reference named id whose get reads a ServiceStationInfo's id through
 * ServiceStationIds.getId; the companion holds a ready-made instance.
 */
package app.di.factory

import app.metro.scheme2.ServiceStationIds
import app.metro.scheme2.ServiceStationInfo
import kotlin.jvm.internal.PropertyReference1Impl

class ServiceStationIdProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        // Any receiver that is not a ServiceStationInfo, including null, throws at the cast.
        return ServiceStationIds.getId(receiver as ServiceStationInfo)
    }

    companion object {
        val idProperty = ServiceStationIdProperty(
            ServiceStationIds::class.java,
            "id",
            "getId(Lru/yandex/metro/scheme/domain/model/ServiceStation;)Lru/yandex/metro/scheme/domain/model/ServiceStationId;",
            1,
        )
    }
}
