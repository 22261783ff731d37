package app.external

import app.map.TapSource
import app.map.TapType
import app.metro.scheme2.StationId
import io.reactivex.Completable

/** Opens a station's card (the navigation's StationCardOpenerImpl). */
interface StationCardOpener {
    fun openStationCard(stationId: StationId, tapType: TapType?, tapSource: TapSource?): Completable
}
