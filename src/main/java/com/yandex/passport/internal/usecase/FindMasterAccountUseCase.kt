/*
 * Looks up a stored account by uid on the IO dispatcher and returns it as a Result. Lookup errors,
 * timeouts included, are returned as failures and logged at error level when logging is enabled. A
 * lookup that yields null becomes an AccountNotFoundException failure.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.logger.Logger2 as Logger3
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.CancellationException

internal class FindMasterAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    val accountsRetriever: SynchronizedAccountProvider
) : UseCase<Uid, PassportAccount>(coroutineDispatchers.io) {
    override suspend fun execute(params: Uid): Result<PassportAccount> {
        val uid = params
        // Timeouts become failures; any other cancellation is propagated.
        val resultAccount = try {
            Result.success(accountsRetriever.getAccount().findByUidObject(uid))
        } catch (e: TimeoutCancellationException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Logging runs before the null check, so an account that is simply not found is not
        // logged.
        resultAccount.onFailure {
            if (Logger3.delegate.isEnabled()) {
                Logger3.log(LogLevel2.ERROR, null, "Error searching master account for uid: $uid", it)
            }
        }
        // mapCatching catches the thrown exception, so a null account becomes a failed Result
        // instead of propagating.
        return resultAccount.mapCatching { it ?: throw AccountNotFoundException(uid) }
    }
}
