package com.yandex.passport.internal.provider.communication

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.properties.ParcelableFactory

/**
 * A text the library's inter-process channel carries; [text] null when there is none (`FetchCoroutine`
 * answers one). Parcelled as `properties/ParcelableFactory` kind 2 reads it.
 */
data class CommunicationText(val text: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunicationText> = ParcelableFactory(2)
    }
}
