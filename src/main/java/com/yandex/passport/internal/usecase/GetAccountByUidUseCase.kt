/*
 * Looks up a stored account by uid on the io dispatcher and returns null when no stored account
 * has that uid.
 */
package com.yandex.passport.internal.usecase

import kotlin.runCatching as P
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider

internal class GetAccountByUidUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    val accountsRetriever: SynchronizedAccountProvider
) : UseCase<Uid, PassportAccount?>(coroutineDispatchers.io), AccountLookupUseCase {

    override suspend fun execute(parameters: Uid): Result<PassportAccount?> {
        // A failure while reading the accounts becomes a failed Result, while an unknown uid gives
        // a successful null.
        return P { accountsRetriever.getAccount().findByUidObject(parameters) }
    }

    /** The account of the uid, or null; a failed read is thrown. */
    override suspend fun lookupAccount(uid: Uid): PassportAccount? = execute(uid).getOrThrow()
}
