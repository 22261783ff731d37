package routing

import app.routing.RouteSelectionRepository

/** The route screens' model over the selected route's [repository] (`FeedValueSupplier` 9). */
class RouteModel(val repository: RouteSelectionRepository)
