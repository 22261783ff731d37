/*
 * Checks the age status of a stored account with a track-id network request, reporting start,
 * success and failure events along the way. checkAge finds the account by uid, maps its
 * environment, and sends the request with the account's master token, track id and flow id. It
 * returns the request's result. Failures become a failed Result, except a cancellation that is not
 * a timeout, which is rethrown. Every failed Result is also reported as a CheckTrackIdFailedReport
 * event. execute only delegates to checkAge.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.ebs.CheckAgeResult
import com.yandex.passport.data.network.CheckAgeByTrackIdRequest
import com.yandex.passport.data.network.CheckAgeByTrackIdRequestParams
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.CheckTrackIdFailedReport
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.ReportExtras
import com.yandex.passport.internal.report.reporters.CheckAgeReporter
import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.CancellationException

internal class CheckAgeUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: SynchronizedAccountProvider,
    private val checkAgeByTrackIdRequest: CheckAgeByTrackIdRequest,
    private val environmentDataMapper: EnvironmentDataMapper,
    private val reporter: CheckAgeReporter,
) : UseCase<BiometricAuthParams, CheckAgeResult>((coroutineDispatchers as CoroutineDispatchersImpl).io) {

    @JvmName("checkAge")
    suspend fun checkAge(params: BiometricAuthParams): Result<CheckAgeResult> {
        val uid = params.uid
        return kotlin.runCatching {
            reporter.reportCheckAgeStarted(uid, params.biometricSessionId, params.trackId, params.flowId)
            // A uid with no stored account fails with AccountNotFoundException. That skips the
            // request and reaches the failure branch below.
            val account = accountsRetriever.getAccount().findByUid(uid) ?: throw AccountNotFoundException(uid)
            val environmentData = environmentDataMapper.map(account.uid.environment)
            val checkResult = checkAgeByTrackIdRequest.runOnDispatcher(
                CheckAgeByTrackIdRequestParams(
                    account.masterToken,
                    environmentData,
                    params.trackId,
                    params.flowId
                )
            ).getOrThrow()
            // This runs inside runCatching, so an exception from the success report also turns the
            // whole call into a failure.
            reporter.reportCheckAgeSucceeded(
                uid,
                params.biometricSessionId,
                params.trackId,
                checkResult.status,
                checkResult.details
            )

            checkResult
        }.fold(
            onSuccess = { result ->
                Result.success(result)
            },
            onFailure = { exception ->
                if (exception is TimeoutCancellationException) {
                    // TimeoutCancellationException is a subtype of CancellationException, so it
                    // has to be tested first. A timed-out request therefore becomes an ordinary
                    // failed Result instead of cancelling the caller.
                    Result.failure(exception)
                } else if (exception is CancellationException) {
                    // Any other cancellation is rethrown so the coroutine ends as cancelled.
                    // Because it leaves through the throw, the failure report below never sees it.
                    throw exception
                } else {
                    Result.failure(exception)
                }
            }
        ).also { result ->
            result.exceptionOrNull()?.let { exception ->
                reporter.reportVarargEvent(
                    event = CheckTrackIdFailedReport,
                    KeyValueParam(uid.value),
                    ReportExtras(params.biometricSessionId, 8),
                    PushExtraParam(params.trackId, 13),
                    ReportExtras(exception.message, 27)
                )
            }
        }
    }

    override suspend fun execute(parameters: BiometricAuthParams): Result<CheckAgeResult> {
        return checkAge(parameters)
    }
}
