package app.station.card

import io.reactivex.Observable

/**
 * The From/To buttons' clicks become station selections: the end's label (LEFT From, RIGHT To).
 */
object SelectStationIntentReference : (StationListHolder) -> Observable<*> {

    override fun invoke(presenter: StationListHolder): Observable<*> =
        presenter.adapter.topHeaderDelegate.events
}
