package app.station.card

import io.reactivex.Observable

/**
 * Sheet positions pass through without mapping. The holder must be a StationListHolderView.
 */
object CardPositionsReference : (StationListHolder) -> Observable<*> {
    override fun invoke(presenter: StationListHolder): Observable<*> =
        (presenter as StationListHolderView).sheetController.positions
}
