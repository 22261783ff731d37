/*
 * Fetches an account with the given params through GetMegaUserInfoUseCase, then saves it with
 * AccountsSaver and returns it, running on the io dispatcher handed to the UseCase base.
 */
package com.yandex.passport.internal.usecase

import kotlin.runCatching as P
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.usecase.ModernAccountParams as Params

internal class FetchAndSaveAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val fetchModernAccountUseCase: GetMegaUserInfoUseCase,
    private val accountsSaver: AccountsSaver
) : UseCase<Params, PassportAccount>(coroutineDispatchers.io) {
    override suspend fun execute(parameters: Params): Result<PassportAccount> {
        // The save runs only after the fetch succeeded, because getOrThrow turns a failed fetch
        // into an exception that this runCatching catches.
        val result = P {
            fetchModernAccountUseCase(parameters).getOrThrow()
                .also {
                    accountsSaver.saveAccounts(it.accounts())
                }
        }
        // Any failure, from the fetch or from the save, is rethrown here, so a Result that is
        // returned is always a success.
        result.exceptionOrNull()?.let { throw it }
        return result
    }
}

/** The accounts a fetch gives, to save: this version's fetch gives the one account. */
private fun PassportAccount.accounts(): List<PassportAccount> = listOf(this)
