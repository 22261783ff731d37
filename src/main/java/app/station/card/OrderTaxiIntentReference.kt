/*
 * Passes the adapter section delegate's events through unchanged as the card's taxi intents.
 */
package app.station.card

import io.reactivex.Observable

/**
 * Taxi clicks become intents.
 */
object OrderTaxiIntentReference : (StationListHolder) -> Observable<*> {

    override fun invoke(presenter: StationListHolder): Observable<*> =
        presenter.adapter.sectionDelegate.events
}
