/*
 * Pairs a route's router details with the calculator that gives its arrival time.
 */
package routecard

import app.route.duration.RouteWithAlternatives
import routeitems.RouteTimeCalculator

class RouteCardUpdater(val rawRouteDetails: RouteWithAlternatives, val timeCalculator: RouteTimeCalculator)
