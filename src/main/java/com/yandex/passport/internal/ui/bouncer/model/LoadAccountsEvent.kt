package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.properties.LoginProperties

/**
 * Requests an account load for the given properties, sent as a BouncerState.
 */
internal data class LoadAccountsEvent(
    val loginProperties: LoginProperties
) : BouncerState {
    override fun toString(): String = "LoadAccounts(loginProperties=$loginProperties)"
}
