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
        // Error reports come from the RouteDetailsView adapter's delegate, so any other
        // RouteIntents implementation throws ClassCastException here.
        return (p1 as RouteDetailsView).adapter.reportErrorDelegate.errorReports()
            .map(FunctionAdapter(13, ConnectionAlertCellCreator(28)))
    }
}
