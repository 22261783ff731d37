/*
 * Reports the name "interval" but reads the value held by a WaitSectionModel's offset, through a
 * property-reference object.
 */
package app.metro.scheme

import app.route.duration.WaitSectionModel
import kotlin.jvm.internal.PropertyReference1Impl

object IntervalProperty : PropertyReference1Impl(WaitSectionModel::class.java, "interval", "getInterval()Lorg/joda/time/Duration;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as WaitSectionModel).offset.value
    }
}
