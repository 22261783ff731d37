package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Language
import com.yandex.passport.internal.entities.EntityCreator

/** How a sign-in is asked for: its switches, login way, texts and screen presentation. Parcelled in the order EntityCreator(29) reads. */
data class AuthProperties(
    val isFirst: Boolean,
    val isSecond: Boolean,
    val isThird: Boolean,
    val loginMode: Language,
    val isEnabled: Boolean,
    val title: String?,
    val subtitle: String?,
    val message: String?,
    val button: String?,
    val isPhoneEditable: Boolean,
    val isSkippable: Boolean,
    val origin: String?,
    @JvmField val uiProperties: UiProperties,
    val progressProperties: ProgressProperties,
    val isDebug: Boolean,
    val isVisible: Boolean,
) : Parcelable {

    /** Whether hiding the account chooser's sheet may not cancel the sign-in: a sign-in that can't be skipped (a guess). */
    @JvmField
    val cancelDisabled: Boolean = !isSkippable

    /** The host's text that the account list's rows show in their delete dialog instead of the library's: [message] (a guess). */
    @JvmField
    val label: String? = message

    /** How the account list shows badges; the request names none, so a subscription's badge shows. */
    @JvmField
    val badgeProperties: BadgeProperties = BadgeProperties(true)

    /** Whether a row shows its account's subscription badge (the roundabout's items read it). */
    class BadgeProperties(@JvmField val showSubscriptionBadge: Boolean)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isFirst) 1 else 0)
        dest.writeInt(if (isSecond) 1 else 0)
        dest.writeInt(if (isThird) 1 else 0)
        dest.writeString(loginMode.name)
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(message)
        dest.writeString(button)
        dest.writeInt(if (isPhoneEditable) 1 else 0)
        dest.writeInt(if (isSkippable) 1 else 0)
        dest.writeString(origin)
        uiProperties.writeToParcel(dest, flags)
        progressProperties.writeToParcel(dest, flags)
        dest.writeInt(if (isDebug) 1 else 0)
        dest.writeInt(if (isVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthProperties> = EntityCreator<AuthProperties>(29)
    }
}
