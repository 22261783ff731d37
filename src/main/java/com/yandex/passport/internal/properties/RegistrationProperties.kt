/*
 * Writes a registration's starting settings to a Parcel in a fixed order for the shared creator to
 * read back; the filter writes itself first and inline, and the two enums travel as their constant
 * names.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.AutoLoginMode
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.EntityCreator

/** What a registration starts with: the filter, theme, auto-login mode and message. Parcelled in the order EntityCreator(11) reads. */
data class RegistrationProperties(
    val filter: AccountFilter,
    val theme: Theme,
    val mode: AutoLoginMode,
    val message: String?,
    val isEnabled: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        filter.writeToParcel(dest, flags)
        dest.writeString(theme.name)
        dest.writeString(mode.name)
        dest.writeString(message)
        // The flag goes as an int, 1 for true and 0 for false.
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationProperties> = EntityCreator<RegistrationProperties>(11)
    }
}
