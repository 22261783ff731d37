package app.station.card

import io.reactivex.Observable

/**
 * Exits clicks (the entrances row's open-maps button) become intents.
 */
object ShowExitsIntentReference : (StationListHolder) -> Observable<*> {

    override fun invoke(presenter: StationListHolder): Observable<*> =
        presenter.adapter.itemDelegate.events
}
