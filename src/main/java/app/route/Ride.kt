/*
 * Holds one ride section of a route, its optional enter and exit sections and the route's start
 * time.
 */
package app.route

import app.route.duration.EnterRouteSection
import app.route.duration.ExitRouteSection
import app.route.duration.RideRouteSection
import org.joda.time.Instant

data class Ride(
    val section: RideRouteSection,
    val enter: EnterRouteSection?,
    val exit: ExitRouteSection?,
    val routeStartTime: Instant
) : RouteEntry()
