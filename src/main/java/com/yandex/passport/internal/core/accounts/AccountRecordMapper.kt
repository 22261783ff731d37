package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.AccountRecord
import com.yandex.passport.internal.PassportAccount

/**
 * An account's record as the AccountManager keeps it; none for an account only the database holds (the
 * corrupt-token frame `methods/performer/InvalidMasterTokenReporter` reads it from `AccountsUpdater`).
 */
class AccountRecordMapper(private val accountManagerHelper: AndroidAccountManagerHelper) {
    fun toAccountRecord(account: PassportAccount): AccountRecord? =
        account.account?.let { accountManagerHelper.getAccountRecord(it) }
}
