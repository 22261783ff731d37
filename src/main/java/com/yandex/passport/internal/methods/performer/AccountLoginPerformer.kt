/*
 * Logs an account in by token: perform casts the method to AccountLoginRequest, passes its
 * converted environment and token to LoginController.loginByToken with the account-login analytics
 * value, and maps the account to the API model.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.methods.AccountLoginRequest
import com.yandex.passport.internal.methods.BaseMethod
import mapping.toModel as toApiAccount
import conversion.toCoreEnvironment

class AccountLoginPerformer(
    private val loginController: LoginController
) : MethodPerformer<BaseMethod> {

    override fun perform(method: BaseMethod): Any {
        // The cast sits outside runCatching, so a wrong method type throws ClassCastException,
        // while failures in conversion, login or mapping come back as a failed Result.
        method as AccountLoginRequest

        return runCatching {
            loginController.loginByToken(
                method.environmentArgument.value.toCoreEnvironment(),
                method.tokenArgument.value,
                AnalyticsFromValue.ACCOUNT_LOGIN
            ).toApiAccount()
        }
    }
}
