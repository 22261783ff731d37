/*
 * Parcelable holder of a timestamp, an integer code and an optional string, written to and read
 * from a Parcel by hand. writeToParcel and CREATOR must use the same field order (long, string,
 * int), which differs from the constructor's parameter order (timestamp, code, value).
 */
package com.yandex.passport.data.models

import android.os.Parcel
import android.os.Parcelable

class TimestampedValue : AccountItemViews {

    val timestamp: Long
    val code: Int
    val value: String?

    constructor(timestamp: Long, code: Int, value: String?) {
        this.timestamp = timestamp
        this.value = value
        this.code = code
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(timestamp)
        dest.writeString(value)
        dest.writeInt(code)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TimestampedValue> = object : Parcelable.Creator<TimestampedValue> {
            override fun createFromParcel(parcel: Parcel): TimestampedValue {
                // Reads the fields in the same order they were written, then passes code before
                // value to match the constructor.
                val timestamp = parcel.readLong()
                val value = parcel.readString()
                val code = parcel.readInt()
                return TimestampedValue(timestamp, code, value)
            }

            override fun newArray(size: Int): Array<TimestampedValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
