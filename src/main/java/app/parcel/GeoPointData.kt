/*
 * Holds a longitude and latitude as plain doubles and writes them straight into the parcel, unlike
 * GeoPointNative, which passes a native point to ParcelUtils.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import lorrirex.ParcelCreator

internal data class GeoPointData(
    override val lon: Double,
    override val lat: Double
) : Parcelable, GeoObject2 {
    override fun describeContents() = 0
    /**
     * Longitude is written before latitude, and the reading side must follow the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(lon)
        dest.writeDouble(lat)
    }
    override fun toString() = "GeoPointByData(lon=$lon, lat=$lat)"
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(9)
    }
}
