package com.yandex.passport.internal.ui.bouncer

/**
 * 3, the connection-lost screen's back button (`ConnectionLostScreen`), leaves the sign-in as the
 * loading view's back button does (R8's merged click lambda of the bouncer's screens, its [kind]
 * picks the action).
 */
internal class BackButtonAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() = when (kind) {
        3 -> (target as BouncerWishSource).onLoadingBackClick()
        else -> throw IllegalArgumentException("BackButtonAction kind $kind")
    }
}
