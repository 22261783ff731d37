package app.routing

/**
 * What the routes list shows for the picked stations: the routes found ([ActiveRouteSession]) or
 * none ([Empty]).
 */
sealed class RouteSession

/** No routes: nothing picked, or nothing found between the picked stations. */
object Empty : RouteSession()
