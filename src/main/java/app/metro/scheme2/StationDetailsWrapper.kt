/*
 * Wraps native station details for parcelling by writing the native details object itself. On
 * first read it exposes their parts as wrappers: transfers, the optional working time, the map
 * area, the location and the station of the display item.
 */
package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable
import app.parcel.GeoObject2
import app.parcel.GeoPointNative
import app.parcel.GeoRectNative
import app.parcel.creators.ParcelCreator
import l5.NativeParcels
import com.yandex.metrokit.scheme.data.StationDetails

class StationDetailsWrapper(val details : StationDetails) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StationDetailsWrapper> = ParcelCreator(27)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        NativeParcels.writeNative(dest, details)
    }

    val transfers by lazy {
        // Wraps each native transfer in the same order; no transfers gives an empty list.
        details.transfers.map { StationDetailsTransferWrapper(it) }
    }

    val workingTime by lazy {
        details.workingTime?.let { StationDetailsWorkingTimeWrapper(it) }
    }

    val mapArea by lazy { GeoRectNative(details.mapArea) }

    val location: GeoObject2 by lazy { GeoPointNative(details.location) }

    /**
     * This value is not cached here; each read goes through the lazily built display item below.
     */
    val station get() = displayItem.station.getStation()

    private val displayItem by lazy { StationDisplayItemWrapper(details.stationDisplayItem) }

}
