package app.station.card

import app.metro.scheme2.StationDetailsWrapper
import app.external.ExternalLinks as AppNavigator
import app.external.RouteType
import io.reactivex.functions.Action
import advert.SchemeStepFunction

/**
 * Picks one of two card actions. Zero opens a route to the station's location in a maps app. Any
 * other value opens the station's entrances card (the entrances row's open-maps button).
 */
class StationActionRunnable(
    private val presenter: StationSelectionPresenter,
    private val stationDetails: StationDetailsWrapper,
    private val actionType: Int
) : Action {
    override fun run() {
        when (actionType) {
            0 -> {
                val navigator = presenter.navigator
                val location = stationDetails.location
                (navigator as AppNavigator).buildRoute(null, location, RouteType.PUBLIC)
            }
            else -> {
                val navigator = presenter.navigator
                val mapRegion = stationDetails.mapArea
                val station = stationDetails.station
                // Both branches need the presenter's navigator to be an AppNavigator, or the cast
                // throws.
                val appNavigator = navigator as AppNavigator
                appNavigator.post(
                    SchemeStepFunction(
                        appNavigator,
                        mapRegion,
                        station,
                        16
                    )
                )
            }
        }
    }
}
