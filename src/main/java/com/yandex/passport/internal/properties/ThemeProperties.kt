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

    /*
     * The turbo app's auth properties that the auth-SDK arguments carry ("turbo_app_auth_properties",
     * read by `m4.PassportUtils.parseAuthArguments`) are this parcel: its client id, the scopes asked for
     * and the string it hands on as `showExtendedAccountSuggestions` are read from [title], [items] and
     * [message] (the parcel's two strings and its list, in that order: a guess).
     */
    val clientId: String get() = checkNotNull(title)

    val scopes: List<String> get() = items.orEmpty()

    val showExtendedAccountSuggestions: String? get() = message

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
