package com.yandex.passport.internal.usecase

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.internal.account.CurrentAccountStorage
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider

/**
 * Makes the given uid the current account, or clears the current account when the uid is null;
 * yields the uid set (the bouncer's SetCurrentAccountMiddleware reads it).
 */
class SetCurrentAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: SynchronizedAccountProvider,
    private val currentAccountStorage: CurrentAccountStorage,
    private val eventReporter: EventReporter,
) : UseCase<Uid?, Uid?>(coroutineDispatchers.io) {

    override suspend fun execute(params: Uid?): Result<Uid?> {
        // Failures, including an unknown uid, come back as a failed Result instead of being
        // thrown.
        return runCatchingNoCancellations {
            if (params != null) {
                // The uid must match a known account; otherwise nothing is stored and no event is
                // reported.
                val account = accountsRetriever.getAccount().findByUidObject(params)
                    ?: throw AccountNotFoundException(uid = params)
                currentAccountStorage.set(params)
                eventReporter.reportAccountSet(account)
            } else {
                // A null uid clears the stored current account and notifies observers.
                val preferenceStorage = currentAccountStorage.preferenceStorage
                // Uid and name are cleared together so no name is left without its uid.
                preferenceStorage.currentAccountUid = null
                preferenceStorage.currentAccountName = null
                currentAccountStorage.changes.tryEmit(Unit)
                eventReporter.reportAccountCleared()
            }
            params
        }
    }
}
