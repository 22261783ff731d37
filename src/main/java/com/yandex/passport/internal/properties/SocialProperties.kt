/*
 * Writes a social sign-in's settings to a Parcel in the fixed order the shared creator reads,
 * ending with the whole LoginProperties written inline.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.entities.EntityCreator

/** What a social sign-in for an account starts with. Parcelled in the order EntityCreator(8) reads. */
internal data class SocialProperties(
    val uid: PassportUid,
    val theme: Theme,
    val message: String?,
    val loginProperties: LoginProperties,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        uid.writeToParcel(dest, flags)
        dest.writeString(theme.name)
        dest.writeString(message)
        // Written inline and last, so its own layout follows the message, and the reader must take
        // it after that string.
        loginProperties.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialProperties> = EntityCreator<SocialProperties>(8)
    }
}
