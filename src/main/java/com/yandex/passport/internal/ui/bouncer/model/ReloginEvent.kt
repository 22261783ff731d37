/*
 * Relogin request for one uid, usable as a bouncer state and a router action; canGoBack defaults
 * to true when omitted.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.ui.bouncer.model.middleware.RouterAction
import com.yandex.passport.common.core.Uid

internal data class ReloginEvent(
    @JvmField val uid: Uid,
    @JvmField val canGoBack: Boolean = true
) : BouncerState, RouterAction {
    override fun toString(): String = "Relogin(uid=$uid, canGoBack=$canGoBack)"
}
