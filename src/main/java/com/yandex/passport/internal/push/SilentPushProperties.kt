/*
 * A Parcelable holder for a silent push's duration in milliseconds and its two foreground flags,
 * written to and read from the parcel by hand.
 */
package com.yandex.passport.internal.push

import android.os.Parcel
import android.os.Parcelable

data class SilentPushProperties(
    val durationMs: Long,
    val codeOnlyForeground: Boolean,
    val codeForeground: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, and each boolean is sent
        // as the int 1 or 0.
        dest.writeLong(durationMs)
        dest.writeInt(if (codeOnlyForeground) 1 else 0)
        dest.writeInt(if (codeForeground) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SilentPushProperties> {
            override fun createFromParcel(parcel: Parcel) = SilentPushProperties(
                parcel.readLong(),
                parcel.readInt() > 0,
                parcel.readInt() > 0
            )

            override fun newArray(size: Int): Array<SilentPushProperties?> = arrayOfNulls(size)
        }
    }
}
