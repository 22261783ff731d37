/*
 * Plain begin and length pair implementing HighlightedRange that writes its two ints directly.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import lorrirex.ParcelCreator

internal class HighlightedRangeData(
    override val begin: Int,
    override val length: Int
) : Parcelable, HighlightedRange {
    override fun describeContents() = 0
    /**
     * Begin is written before length; this is not a data class, so equality is by identity.
     */
    override fun writeToParcel(dest: Parcel, f: Int) {
        dest.writeInt(begin)
        dest.writeInt(length)
    }
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(14)
    }
}
