/*
 * Reads the transfersCount of a RouteHolder's route through a property-reference object named
 * "transfersCount".
 */
package app.metro.scheme

import app.route.duration.RouteHolder
import kotlin.jvm.internal.PropertyReference1Impl

object TransfersCountProperty: PropertyReference1Impl(RouteHolder::class.java, "transfersCount",
    "getTransfersCount()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RouteHolder).route.transfersCount
}
