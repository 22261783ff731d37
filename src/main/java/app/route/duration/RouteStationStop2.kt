package app.route.duration

import android.os.Parcel
import android.os.Parcelable
import app.special.search.ParcelCreator
import com.yandex.metrokit.scheme.data.routing.RouteStationStop
import nativeparcel.ParcelUtils

/** A stop of a ride: its title, station, stop and time offset, each read once from the native stop. */
class RouteStationStop2(val routeStop: RouteStationStop) : Parcelable {

    val title = lazy(StopLazy(this, 0))

    val stationDetails = lazy(StopLazy(this, 1))

    val stationAlerts = lazy(StopLazy(this, 2))

    val timeOffset = lazy(StopLazy(this, 3))

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeNativeObject(dest, routeStop)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteStationStop2> = ParcelCreator(17)
    }
}
