/*
 * Holds only the arrival time calculator, which adds a route's duration to now.
 */
package routelist

import routeitems.RouteTimeCalculator

class RouteListUpdater(val timeCalculator: RouteTimeCalculator)
