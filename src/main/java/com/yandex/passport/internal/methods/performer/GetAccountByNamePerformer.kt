package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.methods.GetAccountByNameMethod
import mapping.toModel

/**
 * The account of [GetAccountByNameMethod]'s AccountManager name, as the host gets it; none of that name is
 * the failure (`PerformerSet` names it).
 */
internal class GetAccountByNamePerformer(
    private val accountsRetriever: SynchronizedAccountProvider,
) : MethodPerformer<GetAccountByNameMethod> {

    override fun perform(method: GetAccountByNameMethod): Result<Any> = runCatching {
        val name = method.nameArgument.value
        (accountsRetriever.retrieve().findByName(name) ?: throw AccountNotFoundException("name", name)).toModel()
    }
}
