package app.station.card

import app.reactive.MappedFlow
import io.reactivex.Observable

/**
 * Error reports are read from accessibilityManager clicks. The holder must be a
 * StationListHolderView.
 */
object ReportErrorIntentReference : (StationListHolder) -> Observable<*> {

    override fun invoke(presenter: StationListHolder): Observable<*> =
        MappedFlow(
            (presenter as StationListHolderView).adapter.accessibilityManager.observeClicks(),
            FunctionAdapter(27, ValueMapper(3)),
            4
        )
}
