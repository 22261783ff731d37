package com.yandex.passport.internal.provider.communication

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.AuthMode
import com.yandex.passport.internal.properties.ParcelableFactory

/**
 * The inter-process channel's failed answer for a push platform [mode], parcelled by the mode's
 * name (`properties/ParcelableFactory` kind 3 makes it).
 */
data class CommunicationError(val mode: AuthMode) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mode.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunicationError> = ParcelableFactory(3)
    }
}
