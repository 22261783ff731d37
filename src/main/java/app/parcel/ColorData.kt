/*
 * Packs a single ARGB color int into a parcel; two ColorData holding the same int are equal.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import lorrirex.ParcelCreator

data class ColorData(
    val argb: Int
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Only the int is written, so the reading side must take back exactly one int.
     */
    override fun writeToParcel(dest: Parcel, f: Int) = dest.writeInt(argb)
    override fun toString() = "Color(argb=$argb)"
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(8)
    }
}
