/*
 * Bundles an optional uid, progress settings and a theme for making an account current, and writes
 * them to a Parcel in a fixed order: uid flag, uid, progress properties, theme name.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.entities.EntityCreator

internal data class SetCurrentAccountPropertiesImpl(
    val uid: PassportUid?,
    val progressProperties: ProgressProperties,
    val theme: Theme
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 or 1 flag comes before the optional uid so a reader knows whether uid data follows;
        // a null uid writes only the 0.
        uid.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        progressProperties.writeToParcel(dest, flags)
        dest.writeString(theme.name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetCurrentAccountPropertiesImpl> = EntityCreator(22)
    }
}
