package app.navigation

import app.external.StationHistoryEntry
import app.fragment.backstack.BackStackState
import app.fragment.backstack.popTo
import app.fragment.backstack.push
import app.map.PanelMode
import app.station.card.StationCardFragment
import app.map.TapSource
import app.metro.scheme2.StationId
import app.map.TapType
import io.reactivex.functions.Action
import search.SearchScreen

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

/**
 * Readies the card panel for [mode]: for a station card, the station search (as PanelAction 12
 * closes it) and a station card already open (PanelAction 11), with what is over them, close, so
 * the card takes their place and closing it goes back to the start card.
 */
private fun BackStackState.openPanel(mode: PanelMode): BackStackState = when (mode) {
    PanelMode.STATION_CARD -> popTo(SearchScreen::class.java.name, true).popTo(StationCardFragment::class.java.name, true)
}

/**
 * The station card of [stationId] in the card panel, opened by a [tapType] tap from [tapSource]
 * (a plain tap from nowhere named when the opener names none).
 */
private fun BackStackState.openStationCard(stationId: StationId, tapType: TapType?, tapSource: TapSource?): BackStackState =
    push(StationHistoryEntry(StationCardFragment::class.java.name, stationId, tapType ?: TapType.INFO, tapSource ?: TapSource.NONE))
