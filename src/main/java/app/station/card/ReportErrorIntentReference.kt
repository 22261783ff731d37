package app.station.card

import io.reactivex.Observable

/**
 * Error reports are read from the clicks on the card's first closing row.
 */
object ReportErrorIntentReference : (StationListHolder) -> Observable<*> {

    override fun invoke(presenter: StationListHolder): Observable<*> =
        presenter.adapter.footerDelegate.maybe().map { ValueMapper(3)(it)!! }
}
