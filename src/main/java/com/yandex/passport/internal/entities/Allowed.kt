/*
 * Singleton access status with no fields, whose whole parcel form is the single int written below.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.data.network.EntityCreator

internal data object Allowed : AccessStatus {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Allowed> = EntityCreator(28)
}
