/*
 * Writes an O_2 into a Parcel field by field and exposes a creator for reading it back, so the
 * write order here fixes the parcel's layout.
 */
package com.yandex.passport.data.network

import android.os.Parcel
import android.os.Parcelable
import parcelable.TypedParcelCreator

/** A text, two flags and numbers, parcelled by TypedParcelCreator 29. The name is R8's. */
data class O_2(
    val text: String?,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val numbers: List<Int>,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // Each flag is written as an int: 1 for true, 0 for false.
        dest.writeInt(if (firstFlag) 1 else 0)
        dest.writeInt(if (secondFlag) 1 else 0)
        // The count goes before the elements so a reader knows how many ints follow; for numbers
        // [4, 7] this writes 2, 4, 7.
        dest.writeInt(numbers.size)
        numbers.forEach(dest::writeInt)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = TypedParcelCreator(29) as Parcelable.Creator<O_2>
    }
}
