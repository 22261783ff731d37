package com.yandex.passport.internal.provider.communication

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.properties.ParcelableFactory

/**
 * The inter-process channel's answer that carries an [account] (null when none), parcelled as that
 * parcelable (`properties/ParcelableFactory` kind 4 makes it).
 */
data class CommunicationAccount(val account: PassportAccount?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(account, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunicationAccount> = ParcelableFactory(4)
    }
}
