/*
 * Wraps login properties in one value that counts as both a bouncer effect and a router action.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.model.middleware.RouterAction

internal data class ActivityOpenAction(
    val loginProperties: LoginProperties
) : BouncerEffect, RouterAction {
    override fun toString(): String = "ActivityOpen(loginProperties=$loginProperties)"
}
