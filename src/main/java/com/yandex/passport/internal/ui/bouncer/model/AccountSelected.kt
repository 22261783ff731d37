package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.ui.bouncer.model.middleware.RouterAction
import com.yandex.passport.api.LoginAction
import com.yandex.passport.internal.PassportAccount

/**
 * Equality compares the account and every badge in order; badges may hold any type.
 */
internal data class AccountSelected(
    val modernAccount: PassportAccount,
    val badges: List<*>
) : BouncerState, RouterAction {

    /** How the account signs in, where the select-by-uid actor selected it (no badges then). */
    var loginAction: LoginAction = LoginAction.EMPTY
        private set

    constructor(account: PassportAccount, loginAction: LoginAction) : this(account, emptyList<Any>()) {
        this.loginAction = loginAction
    }
}
