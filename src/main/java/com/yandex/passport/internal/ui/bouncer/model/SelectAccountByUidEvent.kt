/*
 * Asks to select the account with this uid under the given login properties; it is both a bouncer
 * state and a router action.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.ui.bouncer.model.middleware.RouterAction
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.properties.LoginProperties

internal data class SelectAccountByUidEvent(
    @JvmField val uid: Uid,
    val loginProperties: LoginProperties
) : BouncerState, RouterAction {
    override fun toString(): String =
        "SelectAccountByUid(uid=$uid, loginProperties=$loginProperties)"
}
