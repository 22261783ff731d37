/*
 * The routes list's rows, each a listed route with its arrival time.
 */
package routelist

import routeitems.RouteListItem

data class RouteListState(val items: List<RouteListItem>)
