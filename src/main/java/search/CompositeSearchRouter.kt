/*
 * Combines three router parts into one object through Kotlin delegation: each interface's calls go
 * straight to the instance passed for it.
 */
package search

import app.navigation.SearchResetter
import app.external.RouteListOpener
import app.external.StationCardOpener

class CompositeSearchRouter(
    private val searchResetter: SearchResetter,
    private val routeListOpener: RouteListOpener,
    private val stationCardOpener: StationCardOpener
) : SearchResetter by searchResetter,
    RouteListOpener by routeListOpener,
    StationCardOpener by stationCardOpener
