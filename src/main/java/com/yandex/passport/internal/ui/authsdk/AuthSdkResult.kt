package com.yandex.passport.internal.ui.authsdk

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.JwtToken
import com.yandex.passport.internal.properties.ParcelableFactory

/**
 * What the auth SDK screen gives its host: the client [token] of account [uid] for [clientId], a
 * turbo app's [jwt], and the permissions granted ([scopes]). `FetchTokenResult` makes it,
 * `TokenSuccessResult` hands it on. It is also the web form's finished state
 * (`sloth.authsdk.AuthSdkState`, which `SetResult` carries; the `sloth.authsdk.AuthSdkResult`
 * that `m4.PassportUtils.showSlothScreen` hands its host).
 */
class AuthSdkResult(
    @JvmField val token: ClientToken,
    @JvmField val uid: Uid,
    @JvmField val clientId: String,
    @JvmField val jwt: JwtToken?,
    @JvmField val scopes: ArrayList<String>,
) : Parcelable, com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkState {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(token, flags)
        dest.writeParcelable(uid, flags)
        dest.writeString(clientId)
        dest.writeInt(if (jwt == null) 0 else 1)
        jwt?.writeToParcel(dest, flags)
        dest.writeStringList(scopes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthSdkResult> = ParcelableFactory(9)
    }
}
