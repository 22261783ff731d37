package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.internal.ui.ChangePasswordData

/**
 * [kind] 0 hands the card's password-change data to [activity], kind 1 the card's result (R8's
 * merged callback of [WebCardComposeLambda]).
 */
internal class ActivityEvent(private val activity: WebCardComposeActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = when (kind) {
        0 -> activity.changePassword(value as ChangePasswordData)
        else -> activity.finishWith(value as WebCardMarker)
    }
}
