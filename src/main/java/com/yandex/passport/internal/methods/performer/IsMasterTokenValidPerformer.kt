package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.methods.IsMasterTokenValidMethod
import converters.toCommonUid

/**
 * Whether the account of [IsMasterTokenValidMethod]'s uid still holds its master token (a failed one is
 * dropped from the AccountManager's record); an unknown uid is the failure (`PerformerSet` names it).
 */
internal class IsMasterTokenValidPerformer(
    private val accountsRetriever: SynchronizedAccountProvider,
) : MethodPerformer<IsMasterTokenValidMethod> {

    override fun perform(method: IsMasterTokenValidMethod): Result<Boolean> = runCatching {
        val uid = toCommonUid(method.uidArgument.value)
        val account = accountsRetriever.retrieve().getAccountByUid(uid) ?: throw AccountNotFoundException(uid)
        account.masterToken.value != null
    }
}
