/*
 * Adds an account for an AddAccountMethod by turning its values into Params, running the
 * master-token authorization use case, and mapping the outcome.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.methods.AddAccountMethod
import com.yandex.passport.internal.usecase.Params
import conversion.toCoreEnvironment
import mapping.PassportAccountMapper

internal suspend fun AuthorizeByMasterTokenPerformer.performAddAccount(method: AddAccountMethod): Result<*> {
    val env = method.accountParam.value.toCoreEnvironment
    // An empty value or "-" stands for no token
    val token: String? = method.analyticsParam.value?.takeIf { it.isNotEmpty() && it != "-" }

    // A missing token is still wrapped, so the use case always gets a MasterToken.
    val masterToken = MasterToken(token)

    val params = Params(env, masterToken, method.accountsList.value.map { it.value })
    return authorizeByMasterTokenUseCase.runOnDispatcher(params).map {
        PassportAccountMapper.map(it)
    }.recoverCatching {
        // The failure's message, or an empty string if it has none, becomes the
        // ApiFailureException passed as otherError.
        throw exceptionMapper.map(it, otherError = ApiFailureException(it.localizedMessage ?: ""))
    }
}
