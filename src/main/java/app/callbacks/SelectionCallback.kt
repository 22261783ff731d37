package app.callbacks

import app.map.TapSource
import app.map.TapType
import app.metro.scheme2.StationId
import app.station.card.StationSelectionPresenter
import io.reactivex.functions.Action

/** [kind] 4: a transfer picked on the station card opens [stationId]'s card in its place (SchemeWindowActionAdapter 14). */
class SelectionCallback(val presenter: StationSelectionPresenter, val kind: Int, val stationId: StationId) : Action {
    override fun run() {
        presenter.navigator.showStationOnMap(stationId, TapType.INFO, TapSource.STATION_CARD)
    }
}
