/*
 * Plain float point implementing WorldPoint that writes both coordinates directly into the parcel.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import lorrirex.ParcelCreator

internal data class WorldPointData(
    override val x: Float,
    override val y: Float
) : Parcelable, WorldPoint {
    override fun describeContents() = 0
    /**
     * The x coordinate is written before y, and readers must keep that order.
     */
    override fun writeToParcel(dest: Parcel, f: Int) {
        dest.writeFloat(x)
        dest.writeFloat(y)
    }
    override fun toString() = "WorldPointByData(x=$x, y=$y)"
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(23)
    }
}
