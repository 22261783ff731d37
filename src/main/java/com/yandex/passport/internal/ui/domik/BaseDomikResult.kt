package com.yandex.passport.internal.ui.domik

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.yandex.passport.api.LoginAction
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.entities.ClientToken
import java.util.EnumSet

/**
 * A sign-in's own result, the account, the client token that the sign-in's answer carried, how it signed
 * in, and the steps it went through (`DomikResult(...)`'s callers make it).
 */
class BaseDomikResult(
    private val account: PassportAccount,
    private val clientToken: ClientToken?,
    private val loginAction: LoginAction,
    @JvmField val phoneNumber2Fa: String?,
    private val performedSteps: EnumSet<DomikStep>,
) : DomikResult {

    override fun getAccount(): PassportAccount = account

    override fun getSteps(): EnumSet<DomikStep> = performedSteps

    override fun getClientToken(): ClientToken = clientToken!!

    /** A sign-in of its own carries no payload. */
    override fun getPayload(): String = ""

    override fun toBundle(): Bundle = bundleOf("domik-result" to this)

    override fun getTrack(): LoginAction = loginAction

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(account, flags)
        dest.writeParcelable(clientToken, flags)
        dest.writeString(loginAction.name)
        dest.writeString(phoneNumber2Fa)
        dest.writeStringList(performedSteps.map { it.name })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseDomikResult> = DomikResultCreator(4)
    }
}
