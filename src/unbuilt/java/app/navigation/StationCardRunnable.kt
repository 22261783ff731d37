package app.navigation

import app.map.PanelMode
import app.map.TapSource
import app.metro.scheme2.StationId
import app.map.TapType
import io.reactivex.functions.Action

internal class StationCardRunnable(
    private val opener: StationCardOpenerImpl,
    private val stationId: StationId,
    private val tapType: TapType?,
    private val tapSource: TapSource?,
) : Action {
    override fun run() {
        // The panel mode is posted first, then the card for this station.
        opener.masterNavigator.post { it.openPanel(PanelMode.STATION_CARD) }
        opener.masterNavigator.post {
            it.openStationCard(stationId, tapType, tapSource)
        }
    }
}
