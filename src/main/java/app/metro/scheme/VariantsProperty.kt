/*
 * Reports the name "variants" but returns a RouteLinkVariants' links list, through a
 * property-reference object.
 */
package app.metro.scheme

import app.route.duration.RouteLinkVariants
import kotlin.jvm.internal.PropertyReference1Impl

object VariantsProperty :
    PropertyReference1Impl(RouteLinkVariants::class.java, "variants", "getVariants()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RouteLinkVariants).links
    }
}
