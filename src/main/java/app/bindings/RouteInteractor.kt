package app.bindings

import app.map.TapSource
import app.map.TapType
import app.metro.scheme2.StationId
import app.route.duration.RouteWithAlternatives
import org.joda.time.Instant

/**
 * Where the route card (`RoutePresenter`) leads: the alerts on the route's lines, a station's card
 * (a station of the route tapped) and back (its close button); the routes card (CardScreen) opens
 * a route's details card.
 */
interface RouteInteractor {
    fun openAlerts(alerts: List<*>)

    fun showStationOnMap(stationId: StationId, tapType: TapType, tapSource: TapSource)

    fun goBack()

    fun openRouteDetails(route: RouteWithAlternatives, startTime: Instant)
}
