/*
 * Exposes a station selection provider's selected stations info as an untyped Observable, so it
 * can feed the presenter's switchMap.
 */
package app.intents

import app.scheme.stationselection.StationsInfoProvider as SelectedStationsInfoProvider
import io.reactivex.Observable

object StationsInfoSelectionAccessor : (SelectedStationsInfoProvider) -> Observable<Any> {
    override fun invoke(stationsInfoProvider: SelectedStationsInfoProvider): Observable<Any> {
        return stationsInfoProvider.selectedStationsInfo as Observable<Any>
    }
}
