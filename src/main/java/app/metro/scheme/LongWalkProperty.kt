/*
 * Reads the longWalk flag of a TransferSectionModel's transfer through a property-reference object
 * named "longWalk".
 */
package app.metro.scheme

import app.route.duration.TransferSectionModel
import kotlin.jvm.internal.PropertyReference1Impl

object LongWalkProperty : PropertyReference1Impl(TransferSectionModel::class.java, "longWalk", "getLongWalk()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as TransferSectionModel).transfer.longWalk
    }
}
