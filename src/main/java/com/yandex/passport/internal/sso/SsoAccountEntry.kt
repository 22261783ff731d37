package com.yandex.passport.internal.sso

import com.yandex.passport.internal.AccountRecord
import com.yandex.passport.internal.PassportAccount

/**
 * One account shared with another app, its [account] and the [accountRecord] the system account
 * store keeps for it (`SsoAccountsHandler` reads it).
 */
internal data class SsoAccountEntry(
    val account: PassportAccount,
    val accountRecord: AccountRecord?,
)
