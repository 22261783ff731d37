/*
 * Carries one uid's cookie strings for a domain across Parcel boundaries.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.common.core.Uid
import com.yandex.passport.data.network.EntityCreator

data class AuthCookie(val uid: Uid, val cookies: List<String>, val domain: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The uid, cookies and domain are written in this fixed order, which the creator's reads
        // must follow exactly.
        dest.writeParcelable(uid, flags)
        dest.writeStringList(cookies)
        dest.writeString(domain)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthCookie> = EntityCreator(15)
    }
}
