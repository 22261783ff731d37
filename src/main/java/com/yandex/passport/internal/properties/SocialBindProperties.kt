/*
 * Holds the filter, theme, uid and binding configuration for a social binding, and writes them to
 * a Parcel in that order.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.SocialBindingConfiguration
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.EntityCreator

internal data class SocialBindProperties(
    val filter: AccountFilter,
    val theme: Theme,
    val uid: PassportUid,
    val socialBindingConfiguration: SocialBindingConfiguration
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialBindProperties> = EntityCreator(24)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        filter.writeToParcel(dest, flags)
        // The enum is written by its name, so renaming a Theme constant changes what goes into the
        // Parcel.
        dest.writeString(theme.name)
        // uid is non-null here, so no presence flag is written, unlike the classes with an
        // optional uid.
        uid.writeToParcel(dest, flags)
        dest.writeString(socialBindingConfiguration.name)
    }
}
