package com.yandex.passport.internal.provider.communication

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.properties.ParcelableFactory

/**
 * The inter-process channel's answer that carries nothing (`properties/ParcelableFactory` kind 1
 * makes it). Parcelled as one int, which the creator consumes.
 */
object CommunicationEmpty : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CommunicationEmpty> = ParcelableFactory(1)
}
