package com.yandex.passport.internal.ui.authsdk

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.ParcelableFactory

/**
 * What the host app asks of the auth SDK screen: its [clientId] and the [scope] of permissions, the response type
 * ([requestId]), how accounts are picked and signed in ([loginProperties]), whether the permissions page shows
 * even when granted ([forceConfirm]), the account asked for, and the calling app ([flags]: its package,
 * [extraParams]: its certificate's fingerprint) and, for a turbo app, its identifier ([sessionCookie]), for which
 * a JWT is fetched with the token (the parse gives it the turbo properties' `showExtendedAccountSuggestions`, a
 * String in the parcel: a guess). The host's auth arguments are parsed into it,
 * `m4.PassportUtils.parseAuthArguments`, its route steps read it.
 */
class AuthSdkProperties(
    @JvmField val clientId: String,
    @JvmField val scope: List<String>,
    @JvmField val requestId: String,
    @JvmField val loginProperties: LoginProperties,
    @JvmField val forceConfirm: Boolean,
    @JvmField val passportUid: PassportUid?,
    @JvmField val flags: String?,
    @JvmField val extraParams: String?,
    @JvmField val sessionCookie: String?,
) : Parcelable {

    /** The account asked for, where the host names one. */
    val selectedUid: Uid?
        get() = passportUid?.let { Uid(Environment.from(it.environment.id), it.value) }

    /** The permissions page's policy: shown again even where granted, or only when needed. */
    fun getPolicy(): String = if (forceConfirm) "force_confirm" else "default"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientId)
        dest.writeStringList(scope)
        dest.writeString(requestId)
        loginProperties.writeToParcel(dest, flags)
        dest.writeInt(if (forceConfirm) 1 else 0)
        dest.writeInt(if (passportUid == null) 0 else 1)
        passportUid?.writeToParcel(dest, flags)
        dest.writeString(this.flags)
        dest.writeString(extraParams)
        dest.writeString(sessionCookie)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthSdkProperties> = ParcelableFactory(8)
    }
}
