package routecard

import org.joda.time.Instant

/** The route card's arrival time ([timeInfo]) and when it was last refreshed. */
data class RouteCardState(val timeInfo: Instant, val updatedAt: Instant)
