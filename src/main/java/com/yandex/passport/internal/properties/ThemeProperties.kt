package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.entities.EntityCreator

/** The theme, environment and account of a themed screen with its texts and items. Parcelled in the order EntityCreator(26) reads. */
data class ThemeProperties(
    val theme: Theme,
    val environment: Environment?,
    val uid: PassportUid,
    val title: String?,
    val message: String?,
    val items: List<String>?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(theme.name)
        dest.writeParcelable(environment, flags)
        uid.writeToParcel(dest, flags)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeStringList(items)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeProperties> = EntityCreator<ThemeProperties>(26)
    }
}
