package app.bindings

import app.accessibility.AccessibilityStateProvider
import app.route.RouteDetailsMapper
import app.route.duration.RouteWithAlternatives
import org.joda.time.Instant

/**
 * Holds the dependencies and route data for one route item: the mapper of its details' rows (in
 * the scheme's language and style), its start time, the accessibility state and the route.
 */
internal class RouteItemHolder(
    val repository: RouteDetailsMapper,
    val startTime: Instant,
    val accessibilityManager: AccessibilityStateProvider,
    val routeItem: RouteWithAlternatives
)
