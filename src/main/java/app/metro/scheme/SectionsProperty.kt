/*
 * Property reference named sections whose get casts the owner to RouteWithAlternatives and returns
 * its alternatives field.
 */
package app.metro.scheme

import app.route.duration.RouteWithAlternatives
import kotlin.jvm.internal.PropertyReference1Impl

object SectionsProperty : PropertyReference1Impl(RouteWithAlternatives::class.java, "sections",
    "getSections()Ljava/util/List;", 0) {
    override fun get(owner: Any?): Any? = (((owner as RouteWithAlternatives)).alternatives)
}
