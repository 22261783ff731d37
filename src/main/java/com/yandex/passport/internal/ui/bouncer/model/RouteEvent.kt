/*
 * Carries bouncer parameters as one value that is at once a bouncer state, a router wish and a
 * router action.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.ui.bouncer.model.middleware.RouterAction
import com.yandex.passport.internal.ui.bouncer.model.middleware.RouterWish

internal data class RouteEvent(
    @JvmField val bouncerParameters: BouncerParameters
) : BouncerState, RouterWish, RouterAction {
    override fun toString(): String = "Route(bouncerParameters=$bouncerParameters)"
}
