/*
 * Holds nine nullable strings and writes them to a parcel in field order; reading them back is
 * left to TypedParcelCreator 21, cast to this type's creator.
 */
package com.yandex.passport.common.ebs

import android.os.Parcel
import android.os.Parcelable
import parcelable.TypedParcelCreator

/** The biometric SDK's value of nine strings, parcelled by TypedParcelCreator 21. The name is R8's. */
data class a_2(
    val text1: String?,
    val text2: String?,
    val text3: String?,
    val text4: String?,
    val text5: String?,
    val text6: String?,
    val text7: String?,
    val text8: String?,
    val text9: String?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes text1 to text9 in that fixed order, nulls included, so a reader must take back
        // exactly nine strings in the same order.
        listOf(text1, text2, text3, text4, text5, text6, text7, text8, text9).forEach(dest::writeString)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = TypedParcelCreator(21) as Parcelable.Creator<a_2>
    }
}
