/*
 * Marks a token error on every known account, using the strategy from the request. The work runs
 * on the IO dispatcher while the calling thread blocks. Accounts are handled in list order, and an
 * exception from any account stops the loop, leaving the earlier accounts already marked. That
 * exception is returned as a failed Result.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.methods.UpdateAccountsMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal class UpdateAccountsPerformer(
    @JvmField internal val accountsRetriever: SynchronizedAccountProvider,
    @JvmField internal val accountsUpdater: AccountsUpdater,
) : MethodPerformer<UpdateAccountsMethod> {

    override fun perform(request: UpdateAccountsMethod): Result<Unit> = runBlocking {
        withContext(Dispatchers.IO) {
            runCatching {
                accountsRetriever.getAccount().getAllAccounts().forEach { account ->
                    accountsUpdater.markTokenError(account, request.strategy)
                }
            }
        }
    }.recoverCatching { throw it }
}
