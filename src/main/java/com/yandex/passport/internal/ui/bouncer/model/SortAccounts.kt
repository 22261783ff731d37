/*
 * Both a state and a RouterAction, carrying the BouncerParameters it was built with.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.ui.bouncer.model.middleware.RouterAction

internal data class SortAccounts(val bouncerParameters: BouncerParameters) : BouncerState, RouterAction
