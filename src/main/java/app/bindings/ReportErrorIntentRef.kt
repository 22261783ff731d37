package app.bindings

import rateapp.FunctionAdapter
import app.station.card.ConnectionAlertCellCreator
import io.reactivex.Observable
import kotlin.jvm.internal.FunctionReferenceImpl

object ReportErrorIntentRef : FunctionReferenceImpl(
    1,
    RouteIntents::class.java,
    "reportErrorIntent",
    "reportErrorIntent()Lio/reactivex/Observable;",
    0
), (RouteIntents) -> Any? {
    override fun invoke(p1: RouteIntents): Observable<*> {
        // Error reports are the taps on the route's closing row (the adapter's thirdItem, the row
        // of StubItem.EMPTY), so any other RouteIntents implementation throws ClassCastException
        // here. Each tap is one report.
        return (p1 as RouteDetailsView).adapter.thirdItem.maybe()
            .map(FunctionAdapter(13, ConnectionAlertCellCreator(28)))
    }
}
