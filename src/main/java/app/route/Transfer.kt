/*
 * Holds one transfer section of a route, its optional enter and exit sections and the route's
 * start time.
 */
package app.route

import app.route.duration.EnterRouteSection
import app.route.duration.ExitRouteSection
import app.route.duration.TransferSectionModel
import org.joda.time.Instant

data class Transfer(
    val section: TransferSectionModel,
    val enter: EnterRouteSection?,
    val exit: ExitRouteSection?,
    val routeStartTime: Instant
) : RouteEntry()
