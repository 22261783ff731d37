package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.internal.PassportAccount

/**
 * This is not a RoundaboutState, so only the phone is displayed.
 */
data class Phonish(
    val modernAccount: PassportAccount,
    val phone: String,
    val deleteMessageOverride: String?,
)
