/*
 * Adds an account from the master token and environment in an AddAccountMethod by running the
 * fetch-and-save use case, then reports the new uid together with the converted environment.
 */
package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.internal.methods.AddAccountMethod
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase
import com.yandex.passport.internal.usecase.ModernAccountParams
import conversion.toCoreEnvironment
import kotlinx.coroutines.runBlocking as runBlockingResult

internal class AuthorizeByMasterTokenPerformer(
    internal val authorizeByMasterTokenUseCase: FetchAndSaveModernAccountUseCase,
    internal val exceptionMapper: ExceptionMapper
) : MethodPerformer<AddAccountMethod> {

    /**
     * runBlocking holds the calling thread until the use case finishes, so the caller gets a
     * finished Result.
     */
    override fun perform(method: AddAccountMethod): Result<AuthorizeByMasterTokenResult> = runBlockingResult {
        val environment = method.envArg
        val masterToken = method.value
        // mapCatching only converts a success; a use-case failure passes through unchanged, and an
        // exception thrown while building the result also becomes a failure.
        authorizeByMasterTokenUseCase.runOnDispatcher(ModernAccountParams(environment.toCoreEnvironment(), 0L, masterToken, null, AnalyticsFromValue.ACCOUNT_LOGIN)).mapCatching {
            AuthorizeByMasterTokenResult(uid = it.uid, environment = environment.toCoreEnvironment())
        }
    }
}
