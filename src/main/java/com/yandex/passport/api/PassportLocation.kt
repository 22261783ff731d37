package com.yandex.passport.api

import android.os.Parcel
import android.os.Parcelable

/** A location (country or region code) that the product or the device is in. */
data class PassportLocation(val code: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassportLocation> = object : Parcelable.Creator<PassportLocation> {
            override fun createFromParcel(source: Parcel): PassportLocation = PassportLocation(source.readString()!!)

            override fun newArray(size: Int): Array<PassportLocation?> = arrayOfNulls(size)
        }
    }
}
