/*
 * Adapts a native geometry Point to WorldPoint and hands its serialization to ParcelUtils.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.yandex.metrokit.geometry.Point
import nativeparcel.ParcelUtils
import lorrirex.ParcelCreator

internal class WorldPointNative(val point: Point): Parcelable, WorldPoint {
    /**
     * Converted with toFloat on first read and then cached for this instance.
     */
    override val x: Float by lazy { point.x.toFloat() }
    override val y: Float by lazy { point.y.toFloat() }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, f: Int) = ParcelUtils.write(dest, point)
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(24)
    }
}
