package com.yandex.passport.internal.ui.bouncer

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.properties.ParcelableFactory

/**
 * The bouncer's result as it travels in a parcel, two nullable strings: the [result] handed back and
 * the [error] when it failed (names a guess; the creator reads two strings in this order).
 * `properties/ParcelableFactory` kind 17 makes it.
 */
data class BouncerResult(val result: String?, val error: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(result)
        dest.writeString(error)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BouncerResult> = ParcelableFactory(17)
    }
}
