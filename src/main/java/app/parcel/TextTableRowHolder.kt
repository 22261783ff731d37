/*
 * Wraps a native TextTableRow, which ParcelUtils serializes, and lazily exposes its title and
 * content as LocalizedTextHolder values.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.yandex.metrokit.TextTableRow
import nativeparcel.ParcelUtils
import lorrirex.ParcelCreator

/**
 * Parcelable wrapper around a native [TextTableRow]
 */
class TextTableRowHolder(val row: TextTableRow) : Parcelable {
    /**
     * Each is built once on first read by TextTableTitleProvider, kind 0 for the title and 1 for
     * the content; the declared type is Any?, so callers must cast.
     */
    val title by lazy(TextTableTitleProvider(this, 0))
    val content by lazy(TextTableTitleProvider(this, 1))
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.write(dest, row)
    }
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(22)
    }
}
