/*
 * Exposes a native GeoPoint through GeoObject2 and has ParcelUtils serialize the whole point; lon
 * and lat are read from the point on every access and never cached.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.yandex.metrokit.GeoPoint
import nativeparcel.ParcelUtils
import lorrirex.ParcelCreator

internal class GeoPointNative(val point: GeoPoint): Parcelable, GeoObject2 {
    override val lon get() = point.lon
    override val lat get() = point.lat
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = ParcelUtils.write(dest, point)
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(10)
    }
}
