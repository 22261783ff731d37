package com.yandex.passport.internal.ui.domik

import com.yandex.passport.api.LoginAction
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.entities.ClientToken
import java.util.EnumSet

/**
 * A sign-in's result made from the account it saved (`ExternalAuthLambda`), a [BaseDomikResult]; a
 * saved account is never null on success (its users name it).
 */
internal fun WebAuthnIntentHolder(
    account: ModernAccount,
    clientToken: ClientToken?,
    loginAction: LoginAction,
    phoneNumber2Fa: String?,
    performedSteps: EnumSet<DomikStep>,
): DomikResult = BaseDomikResult(checkNotNull(account), clientToken, loginAction, phoneNumber2Fa, performedSteps)
