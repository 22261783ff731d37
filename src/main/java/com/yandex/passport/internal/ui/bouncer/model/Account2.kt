/*
 * Wraps an account and the login action that goes with it as a BouncerResultState.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.api.LoginAction
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount

internal data class Account2(
    val modernAccount: PassportAccount,
    val loginAction: LoginAction
) : BouncerResultState {
    /**
     * Copied once from the account at construction and left out of equals, hashCode and copy.
     */
    override val uid: Uid = modernAccount.uid
    override val result: LoginAction
        get() = loginAction

    override fun toString(): String = "Account(modernAccount=$modernAccount, loginAction=$loginAction)"
}
