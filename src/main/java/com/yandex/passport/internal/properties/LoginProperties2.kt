/*
 * Puts a screen's short sign-in settings into a Parcel in one fixed field order that the shared
 * creator reads back, so adding, removing or reordering a field here must be matched on the
 * reading side.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Theme
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.entities.EntityCreator

/** The short form of the sign-in settings that a screen is opened with. Parcelled in the order EntityCreator(9) reads. */
data class LoginProperties2(
    val theme: Theme,
    val environment: Environment?,
    val isPrimary: Boolean,
    val isAllowed: Boolean,
    val isEnabled: Boolean,
    val minCount: Int?,
    val maxCount: Int?,
    val isDebug: Boolean,
    val region: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(theme.name)
        dest.writeParcelable(environment, flags)
        dest.writeInt(if (isPrimary) 1 else 0)
        dest.writeInt(if (isAllowed) 1 else 0)
        dest.writeInt(if (isEnabled) 1 else 0)
        // A nullable Int goes as a presence marker and then the value: minCount = 5 writes 1, 5,
        // and null writes only 0, so the reader has to take the marker first.
        if (minCount == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(minCount) }
        if (maxCount == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(maxCount) }
        dest.writeInt(if (isDebug) 1 else 0)
        dest.writeString(region)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginProperties2> = EntityCreator<LoginProperties2>(9)
    }
}
