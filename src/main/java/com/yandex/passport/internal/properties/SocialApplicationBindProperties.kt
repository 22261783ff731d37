/*
 * Holds the inputs for binding a social application to an account and writes them to a Parcel in a
 * fixed order: filter, theme name, optional uid, application name, client id.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.EntityCreator

internal data class SocialApplicationBindProperties(
    val filter: AccountFilter,
    val theme: Theme,
    val uid: PassportUid?,
    val applicationName: String,
    val clientId: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialApplicationBindProperties> = EntityCreator(23)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        filter.writeToParcel(dest, flags)
        dest.writeString(theme.name)
        // A null uid writes only a 0 flag; otherwise a 1 is written and then the uid, so a reader
        // knows whether uid data follows before it reads the next fields.
        uid.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(applicationName)
        // clientId may be null, which Parcel.writeString accepts.
        dest.writeString(clientId)
    }
}
