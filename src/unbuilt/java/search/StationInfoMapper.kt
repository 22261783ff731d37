package search

import io.reactivex.Observable
import stations.StationAdapter

/**
 * Taps on a station's info control, a stream separate from selecting the station.
 */
internal object StationInfoMapper : (SearchView) -> Observable<*> {
    override fun invoke(view: SearchView): Observable<*> {
        val value = (view as SearchScreenView).adapters.stationAdapter as StationAdapter
        val stationInfo = value.stationInfoClicks

        return stationInfo
    }
}
