package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.core.accounts.AccountRemover
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.methods.RemoveAccountExplicitlyMethod
import kotlinx.coroutines.runBlocking

/**
 * [RemoveAccountExplicitlyMethod] runs `removeAccountExplicitlyCoroutine` with the account's
 * [remover]; an unknown uid or a failed removal comes back as the failure (`PerformerSet` names
 * it).
 */
internal class RemoveAccountExplicitlyPerformer(
    val accountsRetriever: SynchronizedAccountProvider,
    val remover: AccountRemover,
) : MethodPerformer<RemoveAccountExplicitlyMethod> {

    override fun perform(method: RemoveAccountExplicitlyMethod): Result<Unit> =
        runBlocking { runCatching { removeAccountExplicitlyCoroutine(this@RemoveAccountExplicitlyPerformer, method) } }
}
