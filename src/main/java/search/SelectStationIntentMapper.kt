/*
 * Exposes row clicks from the search screen's station adapter as StationItem events.
 */
package search

import io.reactivex.Observable

internal object SelectStationIntentMapper : (SearchView) -> Observable<StationItem> {
    override fun invoke(view: SearchView): Observable<StationItem> {
        val station = (view as SearchScreenView).adapter.stationAdapter.clicks()

        return station
    }
}
