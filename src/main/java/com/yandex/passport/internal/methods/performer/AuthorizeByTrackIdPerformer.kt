/*
 * Completes a QR-link authorization by track id, returning the resulting PassportAccount. The
 * method's flag is checked first, and then the use case authorizes in the converted environment.
 * Failures are collected into a Result, reported with the track id, and rethrown through the
 * exception mapper. Cancellation other than timeout escapes instead of becoming a failure.
 */
package com.yandex.passport.internal.methods.performer

import accounts.toPassportAccount
import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.api.exception.WrappedException
import com.yandex.passport.data.network.ProcessingState
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.methods.AuthByQrLinkMethod
import com.yandex.passport.internal.report.OnAuthSaveError
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.usecase.authorize.AuthorizeParams
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase
import kotlinx.coroutines.runBlocking as runBlockingResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import mappers.toCoreEnvironment

internal class AuthorizeByTrackIdPerformer(
    private val authorizeByTrackIdUseCase: AuthorizeByTrackIdUseCase,
    private val exceptionMapper: ExceptionMapper,
    private val reporter: FeatureGatedReporter
) : MethodPerformer<AuthByQrLinkMethod> {
    override fun perform(method: AuthByQrLinkMethod): Result<PassportAccount> = runBlockingResult {
        val environment = method.environment.toCoreEnvironment()
        // Timeouts become failures, any other cancellation is propagated
        val result = try {
            // Any flag other than ProcessingState fails at once with the flag's text as the
            // message, before the use case is called.
            if (method.flag != ProcessingState) throw ApiFailureException(method.flag.toString())
            val trackId = method.trackId
            val account = authorizeByTrackIdUseCase.runOnDispatcher(AuthorizeParams(environment, trackId))
                .mapCatching { it.toPassportAccount() }
                .getOrThrow()
            Result.success(account)
        } catch (e: TimeoutCancellationException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working instead of hiding it inside a
            // Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.recoverCatching {
            // Every failure, including the flag check, is reported before mapping, with the
            // original throwable and the track id as extra parameters.
            reporter.report(OnAuthSaveError, PushExtraParam(it), PushExtraParam(method.trackId, 14))
            // A failed response becomes ApiFailureException with the cause's message, or empty
            // text when it has none. I/O errors are wrapped.
            throw exceptionMapper.map(
                it,
                failedResponse = ApiFailureException(it.message ?: ""),
                ioError = WrappedException(it)
            )
        }
    }
}
