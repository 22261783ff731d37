package app.station.card

import app.reactive.MappedFlow
import app.reactive.operators.StreamOperators
import app.reactive.MultiCaseFunction
import io.reactivex.Observable

object SubtractFocusRectIntentReference2 : (StationListHolder) -> Observable<*> {

    override fun invoke(presenter: StationListHolder): Observable<*> {
        val view = presenter as StationListHolderView
        // Unit is present from the start, so every listProperties emission yields output without
        // waiting on another source.
        val source = StreamOperators.combine(Observable.just(Unit), view.listProperties)
        return MappedFlow(source, FunctionAdapter(28, MultiCaseFunction(5, view)), 4)
    }
}
