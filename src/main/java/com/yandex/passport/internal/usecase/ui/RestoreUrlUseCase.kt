/*
 * Rebuilds a URL for an account on the IO dispatcher. The restorer turns the uid and the given URL
 * into a restored URL. That URL then goes through the authorization URL use case with the current
 * UI language. The outcome comes back normalized inside a Result. restoreUrl is the public entry
 * point and only calls execute.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.internal.network.UrlRestorer
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.AuthorizationUrlParams
import android.net.Uri
import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.CancellationException

internal class RestoreUrlUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val urlRestorer: UrlRestorer,
    private val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    private val uiLanguageProvider: UiLanguageProvider
) : UseCase<UrlRestoreParams, UrlHolder>(coroutineDispatchers.io) {

    override suspend fun execute(params: UrlRestoreParams): Result<UrlHolder> {
        // Timeouts and other errors become a failed result; any other cancellation is rethrown.
        return try {
            val uidValue = params.uid.value
            val oldUrl = Uri.parse(params.url).toString()
            val restoredUrl = urlRestorer.restoreUrl(uidValue, oldUrl)
            // Runs the nested use case on its own dispatcher. Only a success is mapped through
            // toNormalized; a failure passes through unchanged.
            getAuthorizationUrlUseCase.runOnDispatcher(
                AuthorizationUrlParams(
                    params.uid,
                    uiLanguageProvider.getUiLanguage(),
                    restoredUrl.toString(),
                    null,
                    true,
                )
            ).map { it.toNormalized() }
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is a subclass of CancellationException, so this clause
            // must come first. Otherwise a timeout would be rethrown instead of returned as a
            // failure.
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /** The body under the name its suspended call's frame re-enters. */
    @JvmName("restoreUrl")
    suspend fun restoreUrl(params: UrlRestoreParams): Result<UrlHolder> = execute(params)
}
