/*
 * Starts a biometric track on the backend for one stored account and reports each stage of the
 * attempt. handleEvent forwards to initTrack, and the class hands coroutineDispatchers.io to
 * UseCase. initTrack reports the start, finds the account by uid, maps its environment and sends
 * the master token, flow id and session id in one request. On success it reports the track id. Any
 * failure, including a missing account or a timeout, becomes a failed Result and is reported as
 * CreateTrackIdFailed, while other cancellations propagate to the caller.
 */
package com.yandex.passport.internal.usecase

import biometrics.describe
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.network.BiometricTrackInitResult as BiometricTrackId
import com.yandex.passport.data.network.BiometricTrackInitRequest
import com.yandex.passport.data.network.BiometricSessionParams
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.ReportEvent
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.ReportExtras
import com.yandex.passport.internal.report.reporters.ReporterUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

internal class BiometricTrackInitUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    val accountsRetriever: SynchronizedAccountProvider,
    val biometricTrackInitRequest: BiometricTrackInitRequest,
    val environmentDataMapper: EnvironmentDataMapper,
    val reporter: ReporterUnit
) : UseCase<BiometricTrackParams, Result<BiometricTrackId>>(coroutineDispatchers.io) {

    override suspend fun handleEvent(event: BiometricTrackParams): Result<BiometricTrackId> {
        return initTrack(
            biometricTrackParams = event
        )
    }

    @JvmName("initTrack")
    suspend fun initTrack(
        biometricTrackParams: BiometricTrackParams
    ): Result<BiometricTrackId> {
        val uid = biometricTrackParams.uid
        val flowId = biometricTrackParams.flowId
        val biometricSessionId = biometricTrackParams.biometricSessionId
        // A timeout becomes a failure, any other cancellation is rethrown
        val action: Result<BiometricTrackId> = try {
            // The start is reported before the account lookup, so an attempt is counted under its
            // attemptNumber even when the uid has no account.
            reporter.reportTrackInitStart(
                biometricTrackParams.attemptNumber,
                uid,
                biometricSessionId,
                flowId
            )
            // Throwing inside the try turns a missing account into a failed Result, which then
            // goes through the same failure report as a network error.
            val account = accountsRetriever.getAccount().findByUid(uid)
                ?: throw AccountNotFoundException(uid)
            val environment = environmentDataMapper.map(account.uid.environment)
            // getOrThrow rethrows the request's own failure so the catch blocks below wrap it
            // once; the success report runs only for a successful request, and the track id is
            // then wrapped again as a success.
            biometricTrackInitRequest
                .execute(BiometricSessionParams(account.masterToken, environment, flowId, biometricSessionId))
                .onSuccess { trackId ->
                    reporter.reportTrackInitSuccess(
                        uid,
                        biometricSessionId,
                        describe(trackId),
                        trackId
                    )
                }
                .getOrThrow()
                .let { Result.success(it) }
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is a subclass of CancellationException, so this catch
            // must come first; otherwise a timeout would be rethrown instead of returned.
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Runs for every failed path, whether a lookup, request or timeout failure, and reports
        // the exception message, which may be null.
        action.onFailure {
            reporter.reportVarargEvent(
                ReportEvent.CreateTrackIdFailed,
                KeyValueParam(uid.value),
                ReportExtras(biometricSessionId, 8),
                ReportExtras(it.message, 27)
            )
        }
        return action
    }
}
