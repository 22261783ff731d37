/*
 * Holds the theme, user and three string settings for an ESIA binding and writes them to an
 * Android Parcel; CREATOR comes from EntityCreator.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.entities.EntityCreator

data class EsiaBindProperties(
    val theme: Theme,
    val uid: PassportUid,
    val application: String,
    val consumer: String,
    val scope: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Theme goes by enum name, then uid, then application, consumer and scope; renaming a Theme
     * constant changes the written data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(theme.name)
        uid.writeToParcel(dest, flags)
        dest.writeString(application)
        dest.writeString(consumer)
        dest.writeString(scope)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<EsiaBindProperties?> =
            EntityCreator<EsiaBindProperties?>(14)
    }
}
