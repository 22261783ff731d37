/*
 * Reads the value held by a TransferSectionModel's toStation through a property-reference object
 * reported as "to", unwrapping it again on each get.
 */
package app.metro.scheme

import app.route.duration.TransferSectionModel
import kotlin.jvm.internal.PropertyReference1Impl

object ToServiceStationProperty :
    PropertyReference1Impl(TransferSectionModel::class.java, "to", "getTo()Lru/yandex/metro/scheme/domain/model/ServiceStation;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as TransferSectionModel).toStation.value
    }
}
