/*
 * Fetches an auth cookie for a uid and host through GetCookieByTokenUseCase on the default
 * dispatcher. Every failure is reported as a CookieAuthFailed event carrying the error, the uid
 * and the host. The inner use case's own Result is unwrapped with getOrThrow, so its failures and
 * any thrown errors land in the same catch clauses and are reported alike.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.internal.entities.AuthCookie
import com.yandex.passport.internal.report.EventError
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.reporters.CustomEventReporter as EventReporter
import com.yandex.passport.internal.usecase.GetCookieByTokenUseCase
import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.CancellationException

internal class WebAmReportUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val getCookieByTokenUseCase: GetCookieByTokenUseCase,
    private val webAmReporter: EventReporter,
) : UseCase<Params, AuthCookie>(coroutineDispatchers.default) {
    override suspend fun execute(params: Params): Result<AuthCookie> {
        val result = try {
            Result.success(
                getCookieByTokenUseCase.getCookie(
                    uid = params.uid,
                    host = params.host
                ).getOrThrow()
            )
        } catch (e: TimeoutCancellationException) {
            // Caught ahead of its CancellationException supertype, so timeouts are returned and
            // reported rather than rethrown.
            Result.failure(e)
        } catch (e: CancellationException) {
            // Leaves before onFailure runs, so cancellation is never reported as a cookie failure.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.onFailure {
            webAmReporter.reportVarargEvent(
                EventError.CookieAuthFailed,
                PushExtraParam(it),
                PushExtraParam(params.uid),
                KeyValueParam("host", params.host)
            )
        }

        // After reporting, the failure is still handed back to the caller unchanged.
        return result
    }

    /** The body under the name its suspended call's frame re-enters. */
    @JvmName("executeSuspend")
    suspend fun executeSuspend(params: Params): Result<AuthCookie> = execute(params)
}
