package app.station.card

import app.metro.scheme2.StationDetailsWrapper
import app.navigation.AppNavigator
import app.navigation.OpenSource
import io.reactivex.functions.Action
import advert.SchemeStepFunction

/**
 * Picks one of two card actions. Zero opens a route to the station's location. Any other value
 * navigates the scheme to this station.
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
                val location = stationDetails.getLocation()
                (navigator as AppNavigator).openRoute(location, null, OpenSource.CARD)
            }
            else -> {
                val navigator = presenter.navigator
                val mapRegion = stationDetails.mapRegion
                val station = stationDetails.getStation()
                // Both branches need the presenter's navigator to be an AppNavigator, or the cast
                // throws.
                val appNavigator = navigator as AppNavigator
                appNavigator.navigateTo(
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
