package com.yandex.passport.internal.ui.domik

import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.api.LoginAction
import com.yandex.passport.data.models.ClientTokenData
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.entities.ClientToken
import java.util.EnumSet

/**
 * The result of a sign-in in the domik flow, as its results implement it (`PhoneDomikResult` wraps
 * another and adds the bound phone).
 */
interface DomikResult : Parcelable {

    fun getAccount(): PassportAccount

    fun getSteps(): EnumSet<DomikStep>

    fun getClientToken(): ClientToken

    fun getPayload(): String

    fun toBundle(): Bundle

    fun getTrack(): LoginAction

    companion object {
        /** A sign-in's own result (`PhoneAuthHelper`, the SAML step): [BaseDomikResult]. */
        operator fun invoke(
            userAccount: PassportAccount,
            userInfo: ClientTokenData?,
            loginAction: LoginAction,
            phoneNumber2Fa: String?,
            performedSteps: EnumSet<DomikStep>,
        ): DomikResult = BaseDomikResult(
            userAccount, userInfo?.let { ClientToken(it.value, it.decryptedClientId) }, loginAction, phoneNumber2Fa, performedSteps,
        )
    }
}
