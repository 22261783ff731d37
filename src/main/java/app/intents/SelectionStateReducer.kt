/*
 * Rebuilds the state's station selection from picked stations: each present end becomes a station
 * view model in the given language and style, and the other state fields stay.
 */
package app.intents

import app.metro.scheme2.StationInfo
import app.metro.scheme2.StyleId
import app.parcel.LanguageCode
import app.parcel.states.Selection

internal class SelectionStateReducer(
    val presenter: SchemePresenter,
    val selection2: Selection<StationInfo>?,
    val languageCode: LanguageCode,
    val styleId: StyleId
) : (ShowcaseViewState) -> ShowcaseViewState {
    override fun invoke(oldState: ShowcaseViewState): ShowcaseViewState {
        // A null selection throws here, so callers must pass one.
        val stationInfoSelection: Selection<StationInfo> = selection2!!
        val presenter: SchemePresenter = presenter
        val first: StationInfo? = stationInfoSelection.first
        var stationState: StationViewModel? = null
        // An empty end stays null: only a "to" station gives Selection(null, its model).
        val stationState2: StationViewModel? = if (first != null) presenter.mapStationState(first, languageCode, styleId) else null
        val second: StationInfo? = stationInfoSelection.second
        if (second != null) {
            stationState = presenter.mapStationState(second, languageCode, styleId)
        }
        return oldState.copy(stationsSelection = Selection(stationState2, stationState))
    }
}
