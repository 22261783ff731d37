/*
 * Writes its one nullable string to a parcel. The shared TypedParcelCreator with code 17 builds it
 * back, cast unchecked to this type's creator.
 */
package com.yandex.passport.common.core

import android.os.Parcel
import android.os.Parcelable
import parcelable.TypedParcelCreator

/** A one-string value, parcelled by TypedParcelCreator 17. The name is R8's. */
data class d_2(val value: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = TypedParcelCreator(17) as Parcelable.Creator<d_2>
    }
}
