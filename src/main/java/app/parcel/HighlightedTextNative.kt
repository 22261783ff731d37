/*
 * Presents a native HighlightedString as HighlightedText; the text is read through on every
 * access, while the ranges are wrapped in HighlightedRangeNative once and reused.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.yandex.metrokit.scheme.HighlightedString
import nativeparcel.ParcelUtils
import lorrirex.ParcelCreator

internal class HighlightedTextNative(val highlightedString: HighlightedString) : Parcelable, HighlightedText{
    override val text: String get() = highlightedString.text
    /**
     * Mapped on first access and cached, so repeated reads return the same list.
     */
    override val highlights: List<Parcelable> by lazy { highlightedString.highlights.map { HighlightedRangeNative(it) } }

    override fun describeContents() = 0
    /**
     * Writes the native string itself, not the wrapped highlight list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = ParcelUtils.write(dest, highlightedString)
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(13)
    }
}
