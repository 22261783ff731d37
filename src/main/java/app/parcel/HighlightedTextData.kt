/*
 * Plain HighlightedText that keeps its text and highlight ranges as Kotlin values and writes them
 * into the parcel field by field.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import lorrirex.ParcelCreator

internal data class HighlightedTextData(
    override val text: String,
    override val highlights: List<Parcelable>
) : Parcelable, HighlightedText {
    override fun describeContents() = 0
    /**
     * The layout is the text, then the highlight count, then each highlight through
     * writeParcelable; for example, two highlights give a string, the int 2 and two parcelables,
     * and the count tells a reader how many to read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(highlights.size)
        highlights.forEach { dest.writeParcelable(it, flags) }
    }
    override fun toString() = "HighlightedTextByData(text=$text, highlights=$highlights)"
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(12)
    }
}
