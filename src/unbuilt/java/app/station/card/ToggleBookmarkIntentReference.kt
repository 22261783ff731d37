package app.station.card

import app.reactive.MappedFlow
import io.reactivex.Observable

/**
 * Bookmark toggles are read from taxiManager clicks. The holder must be a StationListHolderView.
 */
object ToggleBookmarkIntentReference : (StationListHolder) -> Observable<*> {

    override fun invoke(presenter: StationListHolder): Observable<*> =
        MappedFlow(
            (presenter as StationListHolderView).adapter.taxiManager.observeClicks(),
            CompletableMapper(0, ValueMapper(5)),
            4
        )
}
