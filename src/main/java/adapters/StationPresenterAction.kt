package adapters

import app.map.TapSource
import app.map.TapType
import app.metro.scheme2.StationWrapper
import app.station.card.StationSelectionPresenter
import io.reactivex.functions.Action

/**
 * A station card's action on a scheme [station] (RoutedFunction 14): [kind] 16 opens that
 * station's card, as a tap on the card's transfer row does.
 */
class StationPresenterAction(
    private val station: StationWrapper,
    private val kind: Int,
    private val presenter: StationSelectionPresenter,
) : Action {
    override fun run() {
        when (kind) {
            16 -> presenter.navigator.showStationOnMap(station.id, TapType.INFO, TapSource.STATION_CARD)
            else -> throw IllegalArgumentException("No station presenter action of kind $kind")
        }
    }
}
