package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.AccountType
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.SocialBindingConfiguration
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.AnimationTheme
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.EntityCreator
import com.yandex.passport.internal.entities.TurboAuthParams
import com.yandex.passport.internal.entities.UserCredentials

/** Everything a sign-in is started with: the account filter, theme, accounts, texts and the nested properties of each step. Parcelled in the order EntityCreator(15) reads. */
data class LoginProperties(
    val phoneNumber: String?,
    val isPhoneEditable: Boolean,
    val identifier: String?,
    val filter: AccountFilter,
    val theme: Theme,
    val animationTheme: AnimationTheme?,
    val passportUid: PassportUid?,
    val allowed: Boolean,
    val primary: Boolean,
    val socialBinding: SocialBindingConfiguration?,
    val regionName: String?,
    val flagOne: Boolean,
    val selectedUid: PassportUid? = null,
    val userCredentials: UserCredentials?,
    val socialRegistration: SocialRegistrationProperties,
    @JvmField val authProperties: AuthProperties,
    val bindPhone: BindPhoneProperties?,
    val clientIdValue: String?,
    val cookieMap: Map<String, String>,
    val turboAuthParams: TurboAuthParams?,
    val webAmProperties: WebAmProperties?,
    val enabled: Boolean,
    val lang: String?,
    val headersMap: Map<String, String>,
    val socialAuthEnabled: Boolean,
    val uidString: String?,
    val debug: Boolean,
    val selectAccountParams: SelectAccountParams? = null,
    val isAccountChooser: Boolean = false,
    val accountTypeValue: AccountType,
) : Parcelable {

    /** The kind of account asked for, under the name the properties builder reads it by. */
    val accountType: AccountType get() = accountTypeValue

    /** The screens' look that these properties carry: social sign-in as [socialAuthEnabled] says (none of their fields asks for a background). */
    val visualProperties: VisualProperties get() = VisualProperties(isSocialAllowed = socialAuthEnabled)

    /** How the sign-in's screens show (the roundabout reads its chooser's): [authProperties]' screen properties. */
    val uiProperties: UiProperties get() = authProperties.uiProperties

    /** The login the sign-in starts from (the relogin's hint): [identifier]. */
    val loginHint: String? get() = identifier

    /** The account the request asks for (the route challenges it): [passportUid]. */
    val uid: PassportUid? get() = passportUid

    /** The account the request preselects: [selectedUid]. */
    val preselectedAccount: PassportUid? get() = selectedUid

    /** The relogin's settings: its login is editable as the phone is ([isPhoneEditable]). */
    val reloginProperties: ReloginProperties get() = ReloginProperties(isPhoneEditable)

    /** The phone binding the request asks for: [bindPhone]. */
    val bindPhoneProperties: BindPhoneProperties? get() = bindPhone

    /** The social network the request signs in with: [socialBinding]. */
    val socialConfiguration: SocialBindingConfiguration? get() = socialBinding

    /** Whether the current account is left out of the route; no parcel slot carries it, no request sets it here. */
    val skipCurrentAccount: Boolean get() = false

    /** Whether the request asks for a registration only; no parcel slot carries it, no request sets it here. */
    val forceRegistration: Boolean get() = false

    /** Whether the request asks for the social sign-in only; no parcel slot carries it, no request sets it here. */
    val forceSocial: Boolean get() = false

    /** Whether the request upgrades the phonish account [uid] (the sms step then asks for a name); no parcel slot carries it, no request sets it here. */
    val isPhonishUpgrade: Boolean get() = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
        dest.writeInt(if (isPhoneEditable) 1 else 0)
        dest.writeString(identifier)
        filter.writeToParcel(dest, flags)
        dest.writeString(theme.name)
        if (animationTheme == null) dest.writeInt(0) else { dest.writeInt(1); animationTheme.writeToParcel(dest, flags) }
        if (passportUid == null) dest.writeInt(0) else { dest.writeInt(1); passportUid.writeToParcel(dest, flags) }
        dest.writeInt(if (allowed) 1 else 0)
        dest.writeInt(if (primary) 1 else 0)
        if (socialBinding == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeString(socialBinding.name) }
        dest.writeString(regionName)
        dest.writeInt(if (flagOne) 1 else 0)
        if (selectedUid == null) dest.writeInt(0) else { dest.writeInt(1); selectedUid.writeToParcel(dest, flags) }
        if (userCredentials == null) dest.writeInt(0) else { dest.writeInt(1); userCredentials.writeToParcel(dest, flags) }
        socialRegistration.writeToParcel(dest, flags)
        authProperties.writeToParcel(dest, flags)
        if (bindPhone == null) dest.writeInt(0) else { dest.writeInt(1); bindPhone.writeToParcel(dest, flags) }
        dest.writeString(clientIdValue)
        dest.writeInt(cookieMap.size)
        cookieMap.forEach { (key, value) -> dest.writeString(key); dest.writeString(value) }
        if (turboAuthParams == null) dest.writeInt(0) else { dest.writeInt(1); turboAuthParams.writeToParcel(dest, flags) }
        if (webAmProperties == null) dest.writeInt(0) else { dest.writeInt(1); webAmProperties.writeToParcel(dest, flags) }
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeString(lang)
        dest.writeInt(headersMap.size)
        headersMap.forEach { (key, value) -> dest.writeString(key); dest.writeString(value) }
        dest.writeInt(if (socialAuthEnabled) 1 else 0)
        dest.writeString(uidString)
        dest.writeInt(if (debug) 1 else 0)
        if (selectAccountParams == null) dest.writeInt(0) else { dest.writeInt(1); selectAccountParams.writeToParcel(dest, flags) }
        dest.writeInt(if (isAccountChooser) 1 else 0)
        dest.writeString(accountTypeValue.name)
    }

    companion object {
        /** R8's shrunk copy: [source] with the requested account [passportUid] (the other arguments are the copy's unused ones). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copy(source: LoginProperties, passportUid: PassportUid?, a: Boolean, b: Any?, c: Any?, d: Boolean, mask: Int) =
            source.copy(passportUid = passportUid)

        @JvmField
        val CREATOR: Parcelable.Creator<LoginProperties> = EntityCreator<LoginProperties>(15)
    }
}
