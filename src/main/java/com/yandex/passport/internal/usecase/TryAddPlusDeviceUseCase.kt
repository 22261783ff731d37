/*
 * Asks the server to add a Plus device for a locally known account, given uid, service and brand,
 * and returns whether it was added. The master token comes from the stored account. The outcome is
 * reported on both success and failure, and the response is reduced to its added flag. Failures,
 * including a missing account, come back as a failed Result; only non-timeout cancellation is
 * rethrown.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.data.network.MasterTokenParams2
import com.yandex.passport.data.network.AddPlusDeviceRequest as TryAddPlusDeviceRequest
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider as AccountsRetriever
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.reporters.DeviceLibraryReporter
import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.CancellationException

internal class TryAddPlusDeviceUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val tryAddPlusDeviceRequest: TryAddPlusDeviceRequest,
    private val accountsRetriever: AccountsRetriever,
    private val environmentDataMapper: EnvironmentDataMapper,
    private val reporter: DeviceLibraryReporter,
) : UseCase<UidServiceBrandParams, Boolean>(coroutineDispatchers.default) {
    override suspend fun execute(parameters: UidServiceBrandParams): Result<Boolean> {
        // A timeout ends up as a failure, any other cancellation is propagated
        return try {
            // A missing account throws here and lands in the Throwable catch as a failed Result.
            // In that case neither the attempt report nor the exception report is sent.
            val account = accountsRetriever.getAccount().findByUidObject(parameters.uid) ?: throw AccountNotFoundException(parameters.uid)
            reporter.reportTryTokenByNetwork(
                parameters.uid, parameters.service, parameters.brand, parameters.from
            )
            // The numeric uid of the stored account is sent as locationId, and the environment is
            // mapped from the uid passed in.
            val requestData = MasterTokenParams2(
                masterToken = account.masterToken,
                environment = environmentDataMapper.map(parameters.uid.environment),
                locationId = account.uid.value,
                service = parameters.service,
                brand = parameters.brand,
            )
            // also leaves the request's Result unchanged while the reports run. If the call
            // succeeds with added false, the report and the returned value both carry false.
            tryAddPlusDeviceRequest.execute(requestData).also { result ->
                result.onSuccess { data ->
                    reporter.reportTokenByNetwork(
                        parameters.service, parameters.brand, parameters.uid, data.added, parameters.from, data.message
                    )
                }
                // Request failures are reported here before being passed on as the failed Result.
                result.onFailure { exception ->
                    reporter.tryReportException(
                        parameters.service, parameters.brand, parameters.uid, exception, parameters.from
                    )
                }
            }.map { it.added }
        } catch (e: TimeoutCancellationException) {
            // Must come before the CancellationException catch, since a timeout is a subtype of
            // it.
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /** The body under the name its suspended call's frame re-enters. */
    @JvmName("tryAddPlusDevice")
    suspend fun tryAddPlusDevice(params: UidServiceBrandParams): Result<Boolean> = execute(params)
}
