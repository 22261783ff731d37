package app.bindings

import app.accessibility.AccessibilityStateProvider
import app.core3.TypedHolder
import app.route.duration.RouteWithAlternatives
import org.joda.time.Instant

/**
 * Holds the dependencies and route data for one route item.
 */
internal class RouteItemHolder(
    val repository: TypedHolder,
    val startTime: Instant,
    val accessibilityManager: AccessibilityStateProvider,
    val routeItem: RouteWithAlternatives
)
