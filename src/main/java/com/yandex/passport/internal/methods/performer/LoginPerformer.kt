/*
 * Logs in with a credentials entity: perform casts the method to LoginByEntityRequest, calls
 * LoginController.login with the login-by-entity analytics value while blocking the calling
 * thread, and maps the account to the API model.
 */
package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper as a_2
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.LoginByEntityRequest
import kotlinx.coroutines.runBlocking
import mapping.toApiAccount

class LoginPerformer(
    private val loginController: LoginController,
    private val exceptionFactory: a_2,
) : MethodPerformer<BaseMethod> {

    override fun perform(method: BaseMethod): Any = runBlocking {
        method as LoginByEntityRequest

        // recoverCatching catches the exception it throws, so a login failure comes back as a
        // failed Result holding exceptionFactory's result, with an ApiFailureException wrapping
        // the original as the fallback.
        loginController
                .login(method.credentialsArgument.value, AnalyticsFromValue.LOGIN_BY_ENTITY)
                .map { account -> account.toApiAccount() }
                .recoverCatching { throwable ->
                    throw exceptionFactory.map(
                        throwable = throwable,
                        otherError = ApiFailureException(throwable)
                    )
                }
    }
}
