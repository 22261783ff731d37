/*
 * Result state linking an account uid to a master uid; uid returns the account uid and result
 * returns the login action.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.api.LoginAction
import com.yandex.passport.common.core.Uid

internal data class MemberAccount(
    val accountUid: Uid,
    val masterUid: Uid,
    val loginAction: LoginAction
) : BouncerResultState {
    override val result: LoginAction
        get() = loginAction
    override val uid: Uid
        get() = accountUid
}
