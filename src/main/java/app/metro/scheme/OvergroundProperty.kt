/*
 * Reports the name "overground" but reads the overgroundWalk flag of a TransferSectionModel's
 * transfer, as a property reference.
 */
package app.metro.scheme

import app.route.duration.TransferSectionModel
import kotlin.jvm.internal.PropertyReference1Impl

object OvergroundProperty : PropertyReference1Impl(TransferSectionModel::class.java, "overground", "getOverground()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as TransferSectionModel).transfer.overgroundWalk
    }
}
