/*
 * Exposes the station adapter's stationInfoClicks stream as it is, apart from the plain row clicks
 * that SelectStationIntentMapper reads.
 */
package search

import io.reactivex.Observable

internal object StationInfoMapper : (SearchView) -> Observable<StationItem> {
    override fun invoke(view: SearchView): Observable<StationItem> {
        val value = (view as SearchScreenView).adapter.stationAdapter
        val stationInfo = value.stationInfoClicks

        return stationInfo
    }
}
