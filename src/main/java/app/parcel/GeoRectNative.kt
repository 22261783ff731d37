/*
 * Wraps a native GeoRect, which ParcelUtils serializes, and derives two GeoObject2 points from it
 * on demand.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.yandex.metrokit.GeoRect
import nativeparcel.ParcelUtils
import lorrirex.ParcelCreator

class GeoRectNative(val geoRect: GeoRect): Parcelable {
    /**
     * Each point is built once, on first read, by GeoRectPointProvider with kind 0 or 1, and is
     * then cached for this instance.
     */
    val min: GeoObject2 by lazy(GeoRectPointProvider(this, 0))
    val max: GeoObject2 by lazy(GeoRectPointProvider(this, 1))

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = ParcelUtils.write(dest, geoRect)
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(11)
    }
}
