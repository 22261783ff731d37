/*
 * Builds CookieParams from a SlothCookie and passes them to AuthByCookieUseCase, returning
 * whatever execute returns. The cookie environment is converted with toImplEnvironment, and the
 * return URL and cookies are passed through unchanged.
 */
package com.yandex.passport.internal.sloth

import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.CookieRequest
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import com.yandex.passport.internal.usecase.authorize.CookieParams
import com.yandex.passport.sloth.data.SlothCookie

internal class CookieAuthorizer(private val authByCookieUseCase: AuthByCookieUseCase) {

    /**
     * Internal functions get mangled names on the JVM, so this keeps the plain name for Java
     * callers.
     */
    @JvmName("authorizeByCookie")
    internal suspend fun authorizeByCookie(cookies: SlothCookie, trackId: String, phoneId: Long?) =
        run {
            val environment = cookies.environment.toImplEnvironment()
            val cookieRequest: CookieRequest =
                CookieRequest(environment, cookies.returnUrl, cookies.cookies)
            val cookieParams: CookieParams = CookieParams(
                cookieRequest,
                AnalyticsFromValue.AUTH_BY_COOKIE,
                trackId,
                phoneId ?: 0L
            )
            authByCookieUseCase.execute(cookieParams)
        }
}
