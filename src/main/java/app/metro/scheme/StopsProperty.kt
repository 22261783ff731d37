/*
 * Reports the name "stops" but returns a RideRouteSection's stationStops list, through a
 * property-reference object.
 */
package app.metro.scheme

import app.route.duration.RideRouteSection
import kotlin.jvm.internal.PropertyReference1Impl

object StopsProperty :
    PropertyReference1Impl(RideRouteSection::class.java, "stops", "getStops()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RideRouteSection).stationStops
    }
}
