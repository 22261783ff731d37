package com.yandex.passport.internal.usecase

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider

/**
 * An account's location id, as its user info keeps it (the delete screen's graph `DeleteForeverComponent`
 * names it; `methods/performer/LocationIdPerformer` runs it). An unknown account, or one whose user info has
 * no numeric location id, fails.
 */
class GetLocationIdUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: SynchronizedAccountProvider,
) : UseCase<Uid, Long>(coroutineDispatchers.io) {

    override suspend fun handleEvent(params: Uid): Long {
        val account = accountsRetriever.getAccount().findByUidObject(params) ?: throw AccountNotFoundException(params)
        return account.accountInfo.locationId?.toLongOrNull()
            ?: throw IllegalStateException("no location id for ${params.value}")
    }
}
