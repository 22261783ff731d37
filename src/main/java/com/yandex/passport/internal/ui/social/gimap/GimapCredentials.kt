package com.yandex.passport.internal.ui.social.gimap

import android.os.Parcel
import android.os.Parcelable

/**
 * One mail server's settings as a step collects them (the IMAP and SMTP steps read and copy it,
 * `properties/ParcelableFactoryMerged` kind 20 reads it from a parcel in this order).
 */
data class GimapCredentials(
    @JvmField val host: String?,
    @JvmField val port: String?,
    @JvmField val ssl: Boolean?,
    @JvmField val login: String?,
    @JvmField val password: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(host)
        dest.writeString(port)
        if (ssl == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (ssl) 1 else 0) }
        dest.writeString(login)
        dest.writeString(password)
    }

    companion object {
        /** The steps' copy: each field whose bit is set in [mask] is kept from [state]. */
        @JvmStatic
        fun copy(state: GimapCredentials, host: String?, port: String?, ssl: Boolean?, login: String?, password: String?, mask: Int) = GimapCredentials(
            if (mask and 1 != 0) state.host else host,
            if (mask and 2 != 0) state.port else port,
            if (mask and 4 != 0) state.ssl else ssl,
            if (mask and 8 != 0) state.login else login,
            if (mask and 16 != 0) state.password else password,
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<GimapCredentials> {
            override fun createFromParcel(parcel: Parcel) = GimapCredentials(
                parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readString(), parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<GimapCredentials>(size)
        }
    }
}
