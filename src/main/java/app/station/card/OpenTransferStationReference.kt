package app.station.card

import io.reactivex.Observable

/** Clicks on a transfer station's row: its TransferStationItem. */
object OpenTransferStationReference : (StationListHolder) -> Observable<*> {

    override fun invoke(presenter: StationListHolder): Observable<*> =
        presenter.adapter.spacerDelegate.itemShows
}
