package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.api.LoginAction
import com.yandex.passport.common.core.Uid

/**
 * A state carrying a finished login: the action taken and the account uid.
 */
interface BouncerResultState : BouncerState {
    val result: LoginAction

    val uid: Uid
}
