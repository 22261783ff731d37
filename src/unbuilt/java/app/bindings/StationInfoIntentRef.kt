package app.bindings

import io.reactivex.Observable
import kotlin.jvm.internal.FunctionReferenceImpl

object StationInfoIntentRef : FunctionReferenceImpl(
    1,
    RouteIntents::class.java,
    "stationInfoIntent",
    "stationInfoIntent()Lio/reactivex/Observable;",
    0
), (RouteIntents) -> Any? {
    override fun invoke(p1: RouteIntents): Observable<*> {
        // The cast fails with ClassCastException unless the intents object is a RouteDetailsView.
        val adapter = (p1 as RouteDetailsView).adapter
        // Taps on single stations and on stations inside a group both open station info.
        return Observable.merge(adapter.stationDelegate.clicks, adapter.groupStationDelegate.clicks)
    }
}
