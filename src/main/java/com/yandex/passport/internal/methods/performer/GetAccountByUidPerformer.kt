package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.methods.GetAccountByUidMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * [GetAccountByUidMethod] runs its body ([GetAccountByUidContinuation]: the account of the uid
 * among the accounts read now, or AccountNotFoundException) to its end.
 */
class GetAccountByUidPerformer(
    @JvmField val accountsRetriever: SynchronizedAccountProvider
) : MethodPerformer<GetAccountByUidMethod> {

    @Suppress("UNCHECKED_CAST")
    override fun perform(method: GetAccountByUidMethod): Any = runCatching {
        val body = GetAccountByUidContinuation(method, this, null) as suspend CoroutineScope.() -> Any?
        (runBlocking(block = body) as Result<*>).getOrThrow()
    }
}
