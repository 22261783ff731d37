// Kind 13 of app.dispatch4.DeferredAction (9, the settings' dark mode, 15, the station card's alerts, and 26, a scheme state update that no file makes, are back in the class): their creators (the
// special scheme window's action adapter) are out of the build, and
// their targets read members and classes not here yet (StationSelectionPresenter,
// Analytics, StateFactory, the presenters' private navigators). They wait here, out of the build (README,
// "Files out of the build"), and rejoin DeferredAction's `when` with their creators.
package app.dispatch4

import app.analytics.Analytics
import app.card.RoutesListViewModel
import app.database.StateFactory
import app.map.TapSource
import app.metro.scheme2.ServiceStationId
import app.metro.scheme2.StationId
import app.special.search.TaggedWrapper
import app.station.card.StationSelectionPresenter
import app.tap.TapType

@Suppress("UNCHECKED_CAST")
internal fun DeferredAction.runUnbuilt() {
        when (kind) {
            13 -> (target as app.special.search.SearchPresenter).state.accept(StateFactory.create((argument as TaggedWrapper).payload))
        }
}
