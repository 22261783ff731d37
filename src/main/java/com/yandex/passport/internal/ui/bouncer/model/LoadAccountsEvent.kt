/*
 * Request to load accounts for the given login properties, usable both as a bouncer state and as a
 * router action.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.ui.bouncer.model.middleware.RouterAction
import com.yandex.passport.internal.properties.LoginProperties

internal data class LoadAccountsEvent(
    val loginProperties: LoginProperties
) : BouncerState, RouterAction {
    override fun toString(): String = "LoadAccounts(loginProperties=$loginProperties)"
}
