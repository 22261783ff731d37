package app.bindings

import app.functional.UnaryFunction
import io.reactivex.Observable

internal object ShowStationAlertFunction : UnaryFunction<RouteIntents, Observable<Unit>> {

    override fun invoke(p1: RouteIntents): Observable<Unit> {
        // Throws ClassCastException if the intents are not a RouteDetailsView.
        return (p1 as RouteDetailsView).adapter.stationAlertClicks.asObservable()
    }
}
