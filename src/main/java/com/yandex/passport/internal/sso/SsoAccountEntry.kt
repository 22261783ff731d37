package com.yandex.passport.internal.sso

import com.yandex.passport.internal.AccountRecord
import com.yandex.passport.internal.PassportAccount

/**
 * Written (no file holds it; `SsoAccountsHandler` reads it): one account shared with another app,
 * its [account] and the [accountRecord] the system account store keeps for it.
 */
internal data class SsoAccountEntry(
    val account: PassportAccount,
    val accountRecord: AccountRecord?,
)
