/*
 * Reads the value held by a TransferSectionModel's viaStations through a property-reference object
 * named "via".
 */
package app.metro.scheme

import app.route.duration.TransferSectionModel
import kotlin.jvm.internal.PropertyReference1Impl

object ViaProperty : PropertyReference1Impl(TransferSectionModel::class.java, "via", "getVia()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as TransferSectionModel).viaStations.value
    }
}
