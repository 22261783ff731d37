package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.AccountRecord

/**
 * The accounts that the library's database keeps and the AccountManager lacks
 * (`DelayedAccountRepairJob` reads it as its coordinator's store and converter), and of them those
 * that the AccountManager can take back (a record with its uid).
 */
class DelayedAccountsStore(
    private val delayedAccountProvider: DelayedAccountProvider,
    private val androidAccountManagerHelper: AndroidAccountManagerHelper,
) {
    fun loadAll(): ArrayList<AccountRecord> =
        ArrayList(delayedAccountProvider.findAccountsExcluding(androidAccountManagerHelper.getAccountRecords()))

    fun convert(records: List<AccountRecord>): ArrayList<AccountRecord> = ArrayList(records.filter { it.uid != null })
}
