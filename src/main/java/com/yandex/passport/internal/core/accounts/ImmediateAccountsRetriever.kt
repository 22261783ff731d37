package com.yandex.passport.internal.core.accounts

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.AccountsRepository
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.network.mappers.AccountMapper

/**
 * The accounts as they stand at the call, read anew each time: the system account store's records
 * of the library's type, then the records that only the library's database keeps
 * ([DelayedAccountProvider]). Its one builder (AccountsServiceProvider, id 1) also hands it five
 * more that no read here needs.
 */
class ImmediateAccountsRetriever(
    val androidAccountManagerHelper: AndroidAccountManagerHelper,
    private val delayedAccountProvider: DelayedAccountProvider,
    databaseHelper: DatabaseHelper,
    val accountMapper: AccountMapper,
) {

    /**
     * The merged provider's form (`AccountsServiceProvider` id 1): the graph's parts it is built from
     * there; the records are read as above, and no body here reads the others.
     */
    internal constructor(
        androidAccountManagerHelper: AndroidAccountManagerHelper, delayedAccountProvider: DelayedAccountProvider,
        databaseHelper: DatabaseHelper, accountsUpgrader: CompletableMapper, session: ServiceSession, eventReporter: EventReporter,
        clock: Clock, accountMapper: AccountMapper, preferenceStorage: PreferenceStorage,
    ) : this(androidAccountManagerHelper, delayedAccountProvider, databaseHelper, accountMapper)

    /** [report] is what SynchronizedAccountProvider passes (false); nothing here depends on it. */
    fun retrieveAccounts(report: Boolean): AccountsRepository {
        val androidAccounts = androidAccountManagerHelper.getAccountRecords()
        return AccountsRepository(androidAccounts + delayedAccountProvider.findAccountsExcluding(androidAccounts), accountMapper)
    }

    fun retrieveCurrentAccounts(): AccountsRepository = retrieveAccounts(false)

    fun retrieve(): AccountsRepository = retrieveAccounts(false)
}
