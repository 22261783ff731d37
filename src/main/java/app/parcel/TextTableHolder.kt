/*
 * Wraps a native TextTable, which ParcelUtils serializes, and lazily exposes its title as a
 * LocalizedTextHolder and its rows as a list of TextTableRowHolder.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.yandex.metrokit.TextTable
import nativeparcel.ParcelUtils
import lorrirex.ParcelCreator

/**
 * Parcelable wrapper around a native [TextTable]
 */
class TextTableHolder(val table: TextTable) : Parcelable {
    /**
     * Both are built once on first read by TextTableRowsProvider, kind 0 for the title and 1 for
     * the rows; their type is Any?, so callers must cast.
     */
    val title by lazy(TextTableRowsProvider(this, 0))
    val rows by lazy(TextTableRowsProvider(this, 1))
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.write(dest, table)
    }
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(21)
    }
}
