/*
 * Builds request parameters from the account's uid environment, uid value and master token, then
 * sends the disable request on the IO dispatcher given to the UseCase base. The result is wrapped
 * in a Result: success once the request call returns, failure for thrown errors. Plain coroutine
 * cancellation is rethrown instead, so the caller's cancellation still goes ahead.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.network.DisablePhonishRequest
import com.yandex.passport.data.network.MasterTokenParams
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.usecase.AccountParams
import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.CancellationException

internal class DisablePhonishUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val disablePhonishRequest: DisablePhonishRequest,
    private val environmentDataMapper: EnvironmentDataMapper
) : UseCase<AccountParams, Unit>(coroutineDispatchers.io) {
    override suspend fun execute(params: AccountParams): Result<Unit> {
        // The outcome of the request itself is ignored; only thrown errors make this fail.
        return try {
            val masterTokenParams = MasterTokenParams(
                environment = environmentDataMapper.map(params.account.uid.environment),
                locationId = params.account.uid.value,
                masterToken = params.account.masterToken.checkedToString
            )

            disablePhonishRequest.runOnDispatcher(
                params = masterTokenParams
            )
            Result.success(Unit)
        } catch (e: TimeoutCancellationException) {
            // A timeout is a subclass of CancellationException, so this clause must stay before
            // the next one; if it were moved after it, timeouts would be rethrown instead of
            // returned as a failure.
            Result.failure(e)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not swallowed into a Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /** The body under the name its suspended call's frame re-enters. */
    @JvmName("executeSuspend")
    suspend fun executeSuspend(params: AccountParams): Result<Unit> = execute(params)
}
