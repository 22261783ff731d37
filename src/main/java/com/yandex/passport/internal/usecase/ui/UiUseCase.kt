package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.internal.ui.ChangePasswordData
import com.yandex.passport.internal.usecase.GetAccountByUidUseCase

/**
 * The web card's change of an account's password (its performer knows it as ChangePasswordUseCase):
 * the account of the uid must be signed in here; the card's screen opens the change for it.
 */
internal class UiUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val getAccountByUid: GetAccountByUidUseCase,
) : UseCase<UidParams, ChangePasswordData>(coroutineDispatchers.io) {
    override suspend fun handleEvent(params: UidParams): ChangePasswordData {
        getAccountByUid(params.uid).getOrThrow() ?: throw AccountNotFoundException(params.uid)
        return ChangePasswordData(params.uid)
    }

    /** The check under the name its suspended call's frame (`NetworkContinuation`) re-enters. */
    suspend fun fetch(params: UidParams): ChangePasswordData = handleEvent(params)
}
