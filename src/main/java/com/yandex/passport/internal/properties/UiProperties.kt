package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.ChosenMode
import com.yandex.passport.api.DisplayMode
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.ScreenStyle
import com.yandex.passport.internal.entities.EntityCreator

/** How a sign-in screen is presented: its mode, theme and two switches. Parcelled in the order EntityCreator(7) reads. */
data class UiProperties(
    @JvmField val displayMode: DisplayMode,
    val theme: PassportTheme?,
    val isEnabled: Boolean,
    val isExpanded: Boolean,
) : Parcelable {

    /**
     * How the account chooser (the roundabout) shows, read from these properties: full-screen when they
     * show expanded (`buildScreenProperties` makes a full-screen style so), with its close button while
     * they are enabled (a guess); no field carries a host's own logo ([Chooser.mode], a [ChosenMode]).
     */
    val chooser: Chooser
        get() = Chooser(if (isExpanded) ScreenStyle.FULLSCREEN else ScreenStyle.DEFAULT, null, isEnabled)

    /** The account chooser's style, its logo's mode (a [ChosenMode], or none for the library's logo), whether its close button shows. */
    data class Chooser(val style: ScreenStyle, val mode: Any?, val visible: Boolean)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayMode.name)
        dest.writeParcelable(theme, flags)
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeInt(if (isExpanded) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiProperties> = EntityCreator<UiProperties>(7)
    }
}
