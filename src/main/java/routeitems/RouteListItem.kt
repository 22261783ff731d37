/*
 * One listed route with its arrival time and the isTimeUpdated flag.
 */
package routeitems

data class RouteListItem(val route: CalculatedRoute, val time: RouteTime, val isTimeUpdated: Boolean)
