/*
 * Builds an authorization URL for an account on the default dispatcher. It restores the given URL
 * for the account's environment, adds the UI locale and asks GetAuthorizationUrlUseCase for the
 * result. Errors other than outside cancellation come back as a failed Result. An
 * InvalidTokenException also drops the account's stored client token before that failure is
 * returned.
 */
package com.yandex.passport.internal.usecase.ui

import kotlinx.coroutines.TimeoutCancellationException as ProcessingException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingWrapper
import com.yandex.passport.internal.network.UrlRestorer
import com.yandex.passport.internal.UiLanguageProvider as LocaleProvider
import com.yandex.passport.internal.usecase.GetAuthorizationUrlParams
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import java.util.concurrent.CancellationException

internal class AuthorizationUrlUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    val urlRestorer: UrlRestorer,
    val clientTokenDroppingWrapper: ClientTokenDroppingWrapper,
    val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    val uiLanguageProvider: UiLanguageProvider
) : UseCase<UidUrlParams, Any?>((coroutineDispatchers as CoroutineDispatchersImpl).default) {

    override suspend fun execute(parameters: UidUrlParams): Result<Any?> {
        return loadAuthorizationUrl(parameters)
    }

    @JvmName("loadAuthorizationUrl")
    suspend fun loadAuthorizationUrl(params: UidUrlParams): Result<Any?> {
        val r: Result<Any?> = try {
            val restoredUrl = urlRestorer.restore(params.uid.environment, params.url)
            val locale = (uiLanguageProvider as LocaleProvider).getLocale()
            val authorizationUrlParams =
                GetAuthorizationUrlParams(params.uid, locale, restoredUrl.toString(), null, true)
            // The Result is carried on, so a failure in it also reaches the token check below.
            getAuthorizationUrlUseCase.runOnDispatcher(authorizationUrlParams)
        } catch (processing: ProcessingException) {
            // ProcessingException is an alias of TimeoutCancellationException, which is a subclass
            // of CancellationException; catching it first turns a timeout into a failed Result
            // instead of letting the next clause rethrow it.
            Result.failure(processing)
        } catch (cancellation: CancellationException) {
            // Any other cancellation is rethrown so the calling coroutine still stops rather than
            // having the cancel hidden inside a Result.
            throw cancellation
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
        val exception = r.exceptionOrNull()
        // A rejected token drops the stored client token of the account
        if (exception != null && exception is InvalidTokenException) {
            // The account list is read again and searched by the same uid; if no account matches,
            // nothing is dropped and the failure is still returned.
            val account = clientTokenDroppingWrapper.accountsRetriever.retrieve().findByUid(params.uid)
            if (account != null) {
                clientTokenDroppingWrapper.tokenDropper.dropToken(account)
            }
        }
        // Returned unchanged whether or not a token was dropped, so the caller still sees the
        // original error.
        return r
    }
}
