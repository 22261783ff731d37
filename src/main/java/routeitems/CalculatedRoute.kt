package routeitems

import app.route.duration.RouteWithAlternatives
import org.joda.time.Instant

/** A listed route: the router's details and when its times were calculated. */
data class CalculatedRoute(val rawRouteDetails: RouteWithAlternatives, val calculatedAt: Instant)
