package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.core.accounts.AccountRemovalParams
import com.yandex.passport.internal.core.accounts.AccountRemover
import com.yandex.passport.internal.core.accounts.AccountSpec
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.methods.RemoveAccountMethod
import com.yandex.passport.internal.report.reporters.RevokePlace
import converters.toCommonUid

/**
 * [RemoveAccountMethod] takes the account of its uid off the device through [remover], as the explicit
 * removal does but not marked explicit; an unknown uid is the failure (`PerformerSet` names it).
 */
internal class RemoveAccountPerformer(
    private val accountsRetriever: SynchronizedAccountProvider,
    private val remover: AccountRemover,
) : MethodPerformer<RemoveAccountMethod> {

    override fun perform(method: RemoveAccountMethod): Result<Unit> = runCatching {
        val uid = toCommonUid(method.uidArgument.value)
        val account = accountsRetriever.retrieve().getAccountByUid(uid) ?: throw AccountNotFoundException(uid)
        remover.removeAccount(AccountRemovalParams(AccountSpec(account), true, true, RevokePlace.REMOVE_ACCOUNT_API, false))
    }
}
