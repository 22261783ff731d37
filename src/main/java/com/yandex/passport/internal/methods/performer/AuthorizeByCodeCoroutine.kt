/*
 * Turns the authorization code and credentials carried by an AuthorizeByCodeMethod into a
 * PassportAccount by running the code-based authorization use case. Any failure is rethrown as an
 * API-level exception chosen by the exception mapper.
 */
package com.yandex.passport.internal.methods.performer

import accounts.toPassportAccount
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.api.exception.WrappedException
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.methods.AuthorizeByCodeMethod
import com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeParams

internal suspend fun AuthorizeByCodePerformer.authorizeByCode(method: AuthorizeByCodeMethod): Result<PassportAccount> {
    val authCode = method.authCode
    val credentials = method.credentials

    val params = AuthorizeByCodeParams(
        authCode = authCode,
        authorizationIntent = null,
        credentials = credentials,
        analyticsFrom = AnalyticsFromValue.AUTHORIZE_BY_CODE,
        authorizationSdkParams = null
    )

    return authorizeByCodeUseCase.runOnDispatcher(params)
        .map { it.toPassportAccount() }
        .recoverCatching {
            // Throwing inside recoverCatching keeps the Result a failure but swaps the cause:
            // invalid credentials become ApiFailureException, and I/O errors become
            // WrappedException around the original throwable.
            throw exceptionMapper.map(
                it,
                invalidCredentials = ApiFailureException("The specified code is invalid."),
                ioError = WrappedException(it)
            )
        }
}
