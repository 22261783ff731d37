/*
 * Returns every account from the account provider, each mapped to its public model. The read runs
 * on the IO dispatcher while the calling thread blocks. The request argument is not read, and any
 * exception becomes a failed Result.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.methods.GetUidByNormalizedLoginMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import mapping.toModel as toPublicAccount

internal class GetAccountsPerformer(private val accountsRetriever: SynchronizedAccountProvider) : MethodPerformer<GetUidByNormalizedLoginMethod> {

    override fun perform(request: GetUidByNormalizedLoginMethod) = runBlocking {
        withContext(Dispatchers.IO) {
            runCatching {
                accountsRetriever.getAccount().getAllAccounts()
                    .map { it.toPublicAccount() }
            }
        }
    }
}
