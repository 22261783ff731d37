package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.PassportAccount

/**
 * Equality compares the account and every badge in order; badges may hold any type.
 */
internal data class AccountSelected(
    val modernAccount: PassportAccount,
    val badges: List<*>
) : BouncerState
