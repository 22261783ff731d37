/*
 * Loads every stored account from a synchronized snapshot, filters the accounts by the given
 * AccountFilter, and returns the filtered list together with the snapshot it came from.
 * handleEvent only delegates to loadFilteredAccounts, and the use case is built on the default
 * dispatcher.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.domain.UseCase as TypedHolder
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.logger.LogLevel2 as LogLevel
import com.yandex.passport.common.logger.Logger2 as Logger
import com.yandex.passport.internal.AccountsRepository
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.filter.AccountFilterRepository
import helpers.AccountsList

class LoadAccountsUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: SynchronizedAccountProvider,
    private val accountFilterRepository: AccountFilterRepository,
) : TypedHolder<AccountFilterParams, LoadedAccounts>(coroutineDispatchers.default) {
    override suspend fun handleEvent(params: AccountFilterParams): LoadedAccounts {
        return loadFilteredAccounts(params)
    }

    suspend fun loadFilteredAccounts(params: AccountFilterParams): LoadedAccounts {
        // Assigned in both the try and the catch branch, so it is always set before being
        // returned.
        var snapshot: AccountsRepository
        val accounts = try {
            snapshot = accountsRetriever.getAccount()
            snapshot.getAllAccountInfos()
        } catch (e: SecurityException) {
            if (Logger.delegate.isEnabled()) {
                Logger.log(LogLevel.ERROR, null, "SecurityException", e)
            }
            // Only a SecurityException is absorbed; the fallback is an empty snapshot that reuses
            // the provider repository's accountMapper. Other exceptions propagate to the caller.
            snapshot = AccountsRepository(emptyList(), accountsRetriever.accountsRepository.accountMapper)
            emptyList()
        }
        // Filtering still runs on the empty fallback list, so a SecurityException yields a
        // LoadedAccounts with no relevant accounts.
        val filtered = accountFilterRepository.filterAccounts(accounts, params.filter)
        return LoadedAccounts(snapshot, AccountsList(filtered))
    }
}
