/*
 * Reports the name "time" but returns a RouteHolder's getDuration() result, through a
 * property-reference object.
 */
package app.metro.scheme

import app.route.duration.RouteHolder
import kotlin.jvm.internal.PropertyReference1Impl

object TimeProperty : PropertyReference1Impl(RouteHolder::class.java, "time", "getTime()Lorg/joda/time/Duration;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RouteHolder).getDuration()
}
