/*
 * Reads a RideRouteSection's alternativeServices list through a Kotlin property-reference object
 * named "alternativeServices", for code that takes a KProperty1.
 */
package app.metro.scheme

import app.route.duration.RideRouteSection
import kotlin.jvm.internal.PropertyReference1Impl

object AlternativeServicesProperty :
    PropertyReference1Impl(RideRouteSection::class.java, "alternativeServices", "getAlternativeServices()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RideRouteSection).alternativeServices
    }
}
