/*
 * Reads a RouteHolder's sequences list through a property-reference object named "sequences", for
 * KProperty1-based callers.
 */
package app.metro.scheme

import app.route.duration.RouteHolder
import kotlin.jvm.internal.PropertyReference1Impl

object SequencesProperty : PropertyReference1Impl(RouteHolder::class.java, "sequences",
    "getSequences()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RouteHolder).sequences
}
