package search

import io.reactivex.Observable
import stations.StationAdapter

/**
 * Station taps from the station adapter, delivered as StationItem.
 */
internal object SelectStationIntentMapper : (SearchView) -> Observable<StationItem> {
    override fun invoke(view: SearchView): Observable<StationItem> {
        val station = ((view as SearchScreenView).adapters.stationAdapter as StationAdapter).clicks()

        return station
    }
}
