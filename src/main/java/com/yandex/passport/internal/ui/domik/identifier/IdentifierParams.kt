/*
 * Carries the identifier screen's login, phone number, track id and relogin flag through a Parcel;
 * this class writes the fields and the shared creator reads them back.
 */
package com.yandex.passport.internal.ui.domik.identifier

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.properties.ParcelableFactory

class IdentifierParams(
    val login: String?,
    val phoneNumber: String?,
    val trackId: String?,
    val isRelogin: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The creator must read the fields back in exactly this order: login, phone number, track id,
     * then the flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(login)
        dest.writeString(phoneNumber)
        dest.writeString(trackId)
        // The flag is stored as an int, with true as 1 and false as 0.
        dest.writeInt(if (isRelogin) 1 else 0)
    }

    companion object {
        // Shared creator implementation, selected by index
        @JvmField
        val CREATOR: Parcelable.Creator<IdentifierParams> = ParcelableFactory(18)
    }

}
