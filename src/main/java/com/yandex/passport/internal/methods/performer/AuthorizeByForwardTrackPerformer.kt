/*
 * Authorizes by a forward track id: perform runs AuthorizeByForwardTrackUseCase with TrackIdParams
 * built from the request's track id while blocking the calling thread, converts the optional
 * account to the API model, and replaces any failure with the exception produced by
 * exceptionFactory.
 */
package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper as a_2
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.api.exception.WrappedException
import com.yandex.passport.internal.methods.AuthorizeByForwardTrackRequest
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.usecase.authorize.AuthorizeByForwardTrackUseCase
import com.yandex.passport.internal.usecase.authorize.TrackIdParams
import kotlinx.coroutines.runBlocking
import mapping.toModel as toApiAccount

internal class AuthorizeByForwardTrackPerformer(
    val authorizeByForwardTrackUseCase: AuthorizeByForwardTrackUseCase,
    private val exceptionFactory: a_2,
) : MethodPerformer<BaseMethod> {

    override fun perform(method: BaseMethod): Any = (method as AuthorizeByForwardTrackRequest).let {
        runBlocking {
            // The use case yields a Result whose account may be null, and map keeps null as null;
            // map does not catch, so an exception from toApiAccount escapes perform, whereas
            // recoverCatching catches the mapped exception it throws and returns it as a failed
            // Result.
            authorizeByForwardTrackUseCase.runOnDispatcher(
                TrackIdParams(it.trackIdArgument.value),
            ).map { account ->
                account?.toApiAccount()
            }.recoverCatching { e ->
                throw exceptionFactory.map(
                    e,
                    failedResponse = ApiFailureException(e.message.orEmpty()),
                    ioError = WrappedException(e)
                )
            }
        }
    }
}
