package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.methods.GetAccountByMachineReadableLoginMethod
import mapping.toModel

/**
 * The account whose user info gives [GetAccountByMachineReadableLoginMethod]'s login, as the host
 * gets it; none is the failure (`PerformerSet` names it).
 */
internal class GetAccountByMachineReadableLoginPerformer(
    private val accountsRetriever: SynchronizedAccountProvider,
) : MethodPerformer<GetAccountByMachineReadableLoginMethod> {

    override fun perform(method: GetAccountByMachineReadableLoginMethod): Result<Any> = runCatching {
        val login = method.nameArgument.value
        (accountsRetriever.retrieve().findByMachineReadableLogin(login)
            ?: throw AccountNotFoundException("machineReadableLogin", login)).toModel()
    }
}
