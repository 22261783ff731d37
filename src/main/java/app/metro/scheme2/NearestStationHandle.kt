package app.metro.scheme2

import app.parcel.DistanceValue
import com.yandex.metrokit.scheme.data.NearestStation

class NearestStationHandle(val native: NearestStation) {
    /**
     * The wrapper is created on first access and reused afterwards.
     */
    val displayItem by lazy { StationDisplayItemWrapper(native.stationDisplayItem) }

    // The native distance is given in meters.
    val distance by lazy { DistanceValue(native.distance) }
}
