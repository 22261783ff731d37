package app.bindings

import io.reactivex.Observable

internal object ShowStationAlertFunction : Function1<RouteIntents, Observable<Any>> {

    /** Taps on a station's alerts row: the row's AlertItem. */
    override fun invoke(p1: RouteIntents): Observable<Any> {
        // Throws ClassCastException if the intents are not a RouteDetailsView.
        return (p1 as RouteDetailsView).adapter.ratingItem.observable()
    }
}
