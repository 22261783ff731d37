package app.station.card

import app.reactive.subjects.StateStream
import io.reactivex.Observable

/**
 * Exits clicks become intents. The holder must be a StationListHolderView.
 */
object ShowExitsIntentReference : (StationListHolder) -> Observable<*> {

    override fun invoke(presenter: StationListHolder): Observable<*> =
        (presenter as StationListHolderView).adapter.exitsDelegate.itemClicks as
                StateStream<*>
}
