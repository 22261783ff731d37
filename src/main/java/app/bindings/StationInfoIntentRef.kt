/*
 * Builds the station info intent from two of the route list adapter's event streams, turning each
 * departure or arrival tap into its station for the presenter's openStationInfo.
 */
package app.bindings

import app.transfer.ui.MapEvent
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
        // Only a RouteDetailsView works here; any other RouteIntents throws ClassCastException.
        val adapter = (p1 as RouteDetailsView).adapter
        // Taps on a ride's departure and arrival stations both open station info: the station.
        return Observable.merge(adapter.headerItem.events, adapter.firstItem.events).map {
            // Any event that is not a departure click is cast to a destination click, so another
            // event type throws.
            when (it) {
                is MapEvent.ClickDepartureStation -> it.item.stop.station
                else -> (it as MapEvent.ClickDestinationStation).item.stop.station
            }
        }
    }
}
