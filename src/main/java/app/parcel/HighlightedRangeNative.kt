/*
 * Adapts a native HighlightedStringRange to HighlightedRange; HighlightedTextNative creates one
 * for each range of its string.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.yandex.metrokit.scheme.HighlightedStringRange
import nativeparcel.ParcelUtils
import lorrirex.ParcelCreator

internal class HighlightedRangeNative(val range: HighlightedStringRange) : Parcelable, HighlightedRange {
    /**
     * Both getters read through to the native range on each call rather than copying its values.
     */
    override val begin: Int get() = range.begin
    override val length: Int get() = range.length

    override fun describeContents() = 0
    /**
     * Serialization is handed entirely to ParcelUtils.
     */
    override fun writeToParcel(dest: Parcel, f: Int) = ParcelUtils.write(dest, range)

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(15)
    }
}
