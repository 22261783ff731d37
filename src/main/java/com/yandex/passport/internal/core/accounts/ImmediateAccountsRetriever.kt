package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.AccountsRepository
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.network.mappers.AccountMapper

/**
 * Written (no file holds it): the accounts as they stand at the call, read anew each time: the
 * system account store's records of the library's type, then the records that only the library's
 * database keeps ([DelayedAccountProvider]). Its one builder (AccountsServiceProvider, id 1) also
 * hands it five more that no read here needs.
 */
class ImmediateAccountsRetriever(
    private val androidAccountManagerHelper: AndroidAccountManagerHelper,
    private val delayedAccountProvider: DelayedAccountProvider,
    databaseHelper: DatabaseHelper,
    val accountMapper: AccountMapper,
) {

    /** [report] is what SynchronizedAccountProvider passes (false); nothing here depends on it. */
    fun retrieveAccounts(report: Boolean): AccountsRepository {
        val androidAccounts = androidAccountManagerHelper.getAccountRecords()
        return AccountsRepository(androidAccounts + delayedAccountProvider.findAccountsExcluding(androidAccounts), accountMapper)
    }

    fun retrieveCurrentAccounts(): AccountsRepository = retrieveAccounts(false)

    fun retrieve(): AccountsRepository = retrieveAccounts(false)
}
