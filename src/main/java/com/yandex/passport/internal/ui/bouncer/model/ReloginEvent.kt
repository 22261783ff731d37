package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.core.Uid

/**
 * canGoBack defaults to true here, while FallbackState requires it explicitly.
 */
data class ReloginEvent(
    val uid: Uid,
    val canGoBack: Boolean = true
) : BouncerState {
    override fun toString(): String = "Relogin(uid=$uid, canGoBack=$canGoBack)"
}
