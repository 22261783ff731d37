package app.bindings

import io.reactivex.Observable

internal object ShowStationAlertFunction : Function1<RouteIntents, Observable<Unit>> {

    override fun invoke(p1: RouteIntents): Observable<Unit> {
        // Throws ClassCastException if the intents are not a RouteDetailsView.
        return (p1 as RouteDetailsView).adapter.stationAlertClicks.asObservable()
    }
}
