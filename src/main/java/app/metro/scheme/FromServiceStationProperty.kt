/*
 * Reads the value held by a TransferSectionModel's fromStation through a property-reference object
 * reported as "from", unwrapping it again on each get.
 */
package app.metro.scheme

import app.route.duration.TransferSectionModel
import kotlin.jvm.internal.PropertyReference1Impl

object FromServiceStationProperty :
    PropertyReference1Impl(TransferSectionModel::class.java, "from", "getFrom()Lru/yandex/metro/scheme/domain/model/ServiceStation;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as TransferSectionModel).fromStation.value
    }
}
