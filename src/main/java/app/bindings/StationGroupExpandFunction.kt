package app.bindings

import app.transfer.ui.MapEvent
import io.reactivex.Observable

internal object StationGroupExpandFunction : Function1<RouteIntents, Observable<Any>> {

    /** Taps on a ride's group of passed stops: the group (TransitGroup). */
    override fun invoke(p1: RouteIntents): Observable<Any> {
        // Throws ClassCastException if the intents are not a RouteDetailsView.
        return (p1 as RouteDetailsView).adapter.secondItem.events
            .ofType(MapEvent.ClickMarker::class.java).map { it.payload }
    }
}
