package app.station.card

import app.reactive.subjects.EventStream
import io.reactivex.Observable

/**
 * Taxi clicks become intents. The holder must be a StationListHolderView.
 */
object OrderTaxiIntentReference : (StationListHolder) -> Observable<*> {

    override fun invoke(presenter: StationListHolder): Observable<*> =
        (presenter as StationListHolderView).adapter.taxiDelegate.itemClicks as
                EventStream<*>
}
