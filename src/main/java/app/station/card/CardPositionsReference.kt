package app.station.card

import io.reactivex.Observable

/**
 * Sheet positions pass through without mapping: each settled state of the sheet as its card
 * position.
 */
object CardPositionsReference : (StationListHolder) -> Observable<*> {
    override fun invoke(presenter: StationListHolder): Observable<*> =
        presenter.sheetController.slideRelay
}
