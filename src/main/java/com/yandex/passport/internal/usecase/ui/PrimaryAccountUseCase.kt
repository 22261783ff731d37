/*
 * Picks the primary account among the master Uid's member accounts: the first child wins, else the
 * first non-child, else null. It uses the snapshot given in params or fetches one, and runs on the
 * io dispatcher.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.domain.UseCase as TypedHolder
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider

class PrimaryAccountUseCase(
    dispatchers: CoroutineDispatchers,
    private val memberAccountRepository: MemberAccountRepository,
    private val accountsRetriever: SynchronizedAccountProvider
) : TypedHolder<AccountSnapshotParams, PassportAccount?>(dispatchers.io) {
    override suspend fun handleEvent(params: AccountSnapshotParams): PassportAccount? {
        val accountsSnapshot = params.accountsSnapshot ?: accountsRetriever.getAccount()
        var defaultParentAccount: PassportAccount? = null

        for (child in memberAccountRepository.getMemberAccounts(params.masterUid, accountsSnapshot)) {
            // Members missing from the snapshot are skipped. For members [A non-child, B child], B
            // is returned; for [A, C], both non-children, A is returned.
            val account = accountsSnapshot.findByUid(child.uid) ?: continue
            if (account.info.isChild) {
                return account
            } else {
                if (defaultParentAccount == null) {
                    defaultParentAccount = account
                }
            }
        }
        return defaultParentAccount
    }
}
