package app.station.card

import io.reactivex.Observable

/**
 * Bookmark toggles are read from the bookmark row's clicks.
 */
object ToggleBookmarkIntentReference : (StationListHolder) -> Observable<*> {

    override fun invoke(presenter: StationListHolder): Observable<*> =
        presenter.adapter.bookmarkDelegate.clicks.map { ValueMapper(5)(it)!! }
}
