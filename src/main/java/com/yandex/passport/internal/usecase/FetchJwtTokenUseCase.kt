/*
 * Fetches a JWT for a biometric session on the default dispatcher. It finds the stored account by
 * uid, maps that account's environment and sends its master token with the install id through the
 * injected request. Every step runs inside one try, so lookup, request and reporting errors all
 * come back as a failed Result; cancellation other than a timeout still escapes. The reporter gets
 * a start event first, a success event only after the request succeeds, and one error event with
 * the params and the exception message on any failure.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.entities.JwtToken
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.network.ErrorAwareApiRequest
import com.yandex.passport.data.network.UsingMasterTokenParams
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.ReportExtras
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.ReportFailedReport
import com.yandex.passport.internal.report.reporters.JwtReporter
import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.CancellationException

/**
 * Fetches JWT token from the backend. It searches linked account by
 * [BiometricSessionParams.uid] to get environment and use its master token to perform the request.
 *
 * @throws [AccountNotFoundException] if account by [BiometricSessionParams.uid] is not found
 */
internal class FetchJwtTokenUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: SynchronizedAccountProvider,
    private val makeJwtTokenRequest: ErrorAwareApiRequest,
    private val environmentDataMapper: EnvironmentDataMapper,
    private val reporter: JwtReporter
) : UseCase<BiometricSessionParams, JwtToken>(coroutineDispatchers.default) {

    override suspend fun execute(params: BiometricSessionParams): Result<JwtToken> {
        // Timeouts become failures; any other cancellation is propagated.
        val result = try {
            val uid = params.uid
            reporter.reportStart(
                uid = uid,
                biometricSessionId = params.biometricSessionId,
                trackId = params.trackId,
                installId = params.installId
            )

            // A missing account is thrown here but caught below, so the caller receives it as a
            // failed Result, not as an exception.
            val account = accountsRetriever.getAccount().findByUid(uid) ?: throw AccountNotFoundException(uid)
            val environment = environmentDataMapper.map(account.uid.environment)

            // getOrThrow turns a failed request result into an exception, so the shared catch
            // handles it and reportSuccess is skipped.
            Result.success(
                makeJwtTokenRequest.runOnDispatcher(
                    UsingMasterTokenParams(
                        masterToken = account.masterToken,
                        installId = params.installId,
                        environment = environment
                    )
                ).getOrThrow().also {
                    reporter.reportSuccess(
                        uid = uid,
                        biometricSessionId = params.biometricSessionId,
                        trackId = params.trackId,
                        installId = params.installId
                    )
                }
            )
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is itself a CancellationException, so this catch must
            // come before the next one, or timeouts would be rethrown.
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // The error event is sent after the try, so it also covers failures thrown by reportStart
        // or reportSuccess.
        return result.onFailure { exception ->
            reporter.reportVarargEvent(
                ReportFailedReport.ERROR,
                KeyValueParam(params.uid.value),
                ReportExtras(params.biometricSessionId, 8),
                PushExtraParam(params.trackId, 13),
                ReportExtras(params.installId, 21, false),
                ReportExtras(exception.message, 27)
            )
        }
    }

    /** The body under the name its suspended call's frame re-enters. */
    @JvmName("fetchJwtToken")
    suspend fun fetchJwtToken(params: BiometricSessionParams): Result<JwtToken> = execute(params)
}
