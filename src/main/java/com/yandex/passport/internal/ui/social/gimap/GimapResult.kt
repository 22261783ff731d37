package com.yandex.passport.internal.ui.social.gimap

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.impl.Environment

/**
 * The mail sign-in's state, a [GimapState]: the address, its password, both servers' settings and the
 * environment it signs in to (the parcel's last field; which type it is no line tells: a guess). The
 * IMAP and SMTP steps keep it in their holder and hand it to
 * `interaction/SocialInteractor.startLoginWithGimapResult`, `properties/ParcelableFactoryMerged` kind 21
 * reads it from a parcel in this order.
 */
data class GimapResult(
    @JvmField val email: String,
    @JvmField val password: String,
    @JvmField val imapCredentials: GimapCredentials,
    @JvmField val smtpCredentials: GimapCredentials,
    @JvmField val environment: Environment,
) : GimapState(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(password)
        imapCredentials.writeToParcel(dest, flags)
        smtpCredentials.writeToParcel(dest, flags)
        dest.writeParcelable(environment, flags)
    }

    companion object {
        /** The steps' copy: each field whose bit is set in [mask] is kept from [state]. */
        @JvmStatic
        fun copy(state: GimapResult, email: String?, password: String?, imapCredentials: GimapCredentials?, smtpCredentials: GimapCredentials?, mask: Int) = GimapResult(
            if (mask and 1 != 0) state.email else email!!,
            if (mask and 2 != 0) state.password else password!!,
            if (mask and 4 != 0) state.imapCredentials else imapCredentials!!,
            if (mask and 8 != 0) state.smtpCredentials else smtpCredentials!!,
            state.environment,
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<GimapResult> {
            override fun createFromParcel(parcel: Parcel) = GimapResult(
                parcel.readString()!!, parcel.readString()!!, GimapCredentials.CREATOR.createFromParcel(parcel),
                GimapCredentials.CREATOR.createFromParcel(parcel), parcel.readParcelable(GimapResult::class.java.classLoader)!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<GimapResult>(size)
        }
    }
}
