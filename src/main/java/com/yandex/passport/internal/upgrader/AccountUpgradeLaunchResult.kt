/*
 * Pairs an upgrade page URL with its account, which may be null.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.internal.PassportAccount

internal data class AccountUpgradeLaunchResult(
    val url: String,
    val account: PassportAccount?
)
