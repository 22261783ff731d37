/*
 * Signs in with a web session cookie. perform blocks on the use case, maps the account it returns
 * to a PassportAccount, and routes any failure through exceptionMapper.
 */
package com.yandex.passport.internal.methods.performer

import accounts.toPassportAccount
import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.methods.AuthorizeByCookieMethod
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import com.yandex.passport.internal.usecase.authorize.CookieParams
import kotlinx.coroutines.runBlocking

/**
 * Signs in with the web session's cookies ([AuthByCookieUseCase] saves the account), as the host gets
 * the account (`PerformerSet` names it `authorizeByCookiePerformer`).
 */
internal class AuthByCookiePerformer(
    private val authByCookieUseCase: AuthByCookieUseCase,
    private val exceptionMapper: ExceptionMapper,
) : MethodPerformer<AuthorizeByCookieMethod> {

    override fun perform(method: AuthorizeByCookieMethod): Result<PassportAccount> = runBlocking {
        // The cookie is paired with the auth-by-cookie analytics source, a null and 0L. A failure,
        // including one from the mapping step, is rethrown as whatever the mapper returns, and the
        // mapper receives an ApiFailureException for its invalidCredentials parameter.
        authByCookieUseCase.runOnDispatcher(CookieParams(method.cookie, AnalyticsFromValue.AUTH_BY_COOKIE, null, 0L))
            .mapCatching { it.toPassportAccount() }
            .recoverCatching { throw exceptionMapper.map(it, invalidCredentials = ApiFailureException("The specified cookie is invalid.")) }
    }
}
