package com.yandex.passport.internal.core.announcing

import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.database.DatabaseHelper

/**
 * Keeps a copy of every account the AccountManager holds in the library's database (its "accounts"
 * table), over the copy kept before (`app.dispatch3.TaskRunnable` kind 7 backs the accounts up
 * through it when the device's accounts change).
 */
internal class AccountsBackuper(
    private val accountManagerHelper: AndroidAccountManagerHelper,
    private val databaseHelper: DatabaseHelper,
) {

    /** Copies the AccountManager's accounts into the database; [reason] says what asked for it. */
    fun backup(reason: String) {
        val records = accountManagerHelper.getAccountRecords()
        databaseHelper.backupAccounts(records)
        if (Logger2.isEnabled()) {
            Logger2.log(LogLevel2.DEBUG, null, "backup: ${records.size} accounts ($reason)")
        }
    }
}
