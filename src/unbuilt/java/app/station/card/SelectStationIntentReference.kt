package app.station.card

import app.reactive.subjects.EventStream
import io.reactivex.Observable

/**
 * List clicks become station selections. The holder must be a StationListHolderView.
 */
object SelectStationIntentReference : (StationListHolder) -> Observable<*> {

    override fun invoke(presenter: StationListHolder): Observable<*> =
        (presenter as StationListHolderView).adapter.listDelegate.itemClicks as EventStream<*>
}
