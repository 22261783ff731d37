package routing

import app.routing.RouteSelectionRepository

/** Written (in no file): the route screens' model over the selected route's [repository] (`FeedValueSupplier` 9). */
class RouteModel(val repository: RouteSelectionRepository)
