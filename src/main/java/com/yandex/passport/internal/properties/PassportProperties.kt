package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.ui.util.getThemeName
import com.yandex.passport.internal.entities.EntityCreator

/** What an account screen of the library opens with. Parcelled in the order EntityCreator(18) reads. */
data class PassportProperties(
    val uid: PassportUid,
    val theme: Theme,
    val origin: String?,
    val isEnabled: Boolean,
    val progressProperties: ProgressProperties,
    val params: Map<String?, String?>,
) : Parcelable {

    /** Whether the error screens leave the host's app id out (`ErrorPresenter`); no request sets it here. */
    val hideAppId: Boolean get() = false

    /** The theme the progress views take (`ProgressView`'s `progressOptions`). */
    val progressOptions: Theme get() = theme

    /** Whether the screens are light (`getThemeName`'s "light": the system's mode for [Theme.MATCH_SYSTEM]). */
    val isLightTheme: Boolean get() = theme.getThemeName() == "light"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        uid.writeToParcel(dest, flags)
        dest.writeString(theme.name)
        dest.writeString(origin)
        dest.writeInt(if (isEnabled) 1 else 0)
        progressProperties.writeToParcel(dest, flags)
        dest.writeInt(params.size)
        params.forEach { (key, value) -> dest.writeString(key); dest.writeString(value) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassportProperties> = EntityCreator<PassportProperties>(18)
    }
}
