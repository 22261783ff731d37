/*
 * Carries a link sign-in across processes as a Parcelable, writing its fields in a fixed order
 * that the shared creator must read back the same way.
 */
package com.yandex.passport.internal.link_auth

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.entities.EntityCreator

/** A sign-in by link: its environment, the link's track, urls and code, and when it expires. */
data class LinkAuthData(
    val environment: Environment?,
    val trackId: String?,
    val url: String?,
    val magicUrl: String?,
    val code: String?,
    val expiresAt: Long,
    val origin: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is the parcel's format: environment, four strings, the expiry, then origin.
        // Reordering one side alone breaks unparcelling.
        dest.writeParcelable(environment, flags)
        dest.writeString(trackId)
        dest.writeString(url)
        dest.writeString(magicUrl)
        dest.writeString(code)
        dest.writeLong(expiresAt)
        dest.writeString(origin)
    }

    companion object {
        /**
         * As a static field, CREATOR is what Android's Parcelable lookup finds.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LinkAuthData> = EntityCreator<LinkAuthData>(1)
    }
}
