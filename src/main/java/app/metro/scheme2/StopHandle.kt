/*
 * Wraps a native stop for Parcel transfer, exposing its id, node and name as app types built
 * lazily and cached.
 */
package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable
import a.readNative
import a.write
import com.yandex.metrokit.scheme.data.Stop
import app.parcel.LocalizedTextHolder

class StopHandle(val native: Stop) : Parcelable {
    val stopId: StopId by lazy { StopId(native.id) }
    val nodeHandle by lazy { NodeHandle(native.node) }
    /**
     * Stays null when the native stop has no name.
     */
    val name by lazy { native.name?.let { LocalizedTextHolder(it) } }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StopHandle> = object : Parcelable.Creator<StopHandle> {
            override fun createFromParcel(source: Parcel): StopHandle = StopHandle(source.readNative(Stop::class.java))
            override fun newArray(size: Int): Array<StopHandle?> = arrayOfNulls(size)
        }
    }

    /**
     * Only the native stop is written, so lazy fields are rebuilt after unparcelling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.write(native)
    override fun describeContents(): Int = 0
}
