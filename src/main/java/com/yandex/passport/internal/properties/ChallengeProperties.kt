/*
 * Carries what an account challenge starts with across a Parcel. writeToParcel writes the theme by
 * enum name, the uid in its own parcel form, the two nullable texts, then the flag as 1 or 0.
 * CREATOR hands reading to EntityCreator with kind 16, which must read them back in this same
 * order.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.entities.EntityCreator

/** What a challenge of an account starts with. Parcelled in the order EntityCreator(16) reads. */
data class ChallengeProperties(
    val theme: Theme,
    val uid: PassportUid,
    val title: String?,
    val message: String?,
    val isEnabled: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(theme.name)
        uid.writeToParcel(dest, flags)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeProperties> = EntityCreator<ChallengeProperties>(16)
    }
}
