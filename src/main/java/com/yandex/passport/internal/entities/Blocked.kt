/*
 * Access status that carries one URL, and that URL string is all it writes to a parcel.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.data.network.EntityCreator

internal data class Blocked(val url: String) : AccessStatus {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Blocked> = EntityCreator(29)
    }
}
