package app.route

/** One entry of a route's details: a ride or a transfer, with its enter and exit. */
abstract class RouteEntry
