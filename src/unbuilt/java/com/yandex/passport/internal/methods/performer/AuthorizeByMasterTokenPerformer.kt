package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.internal.methods.AddAccountMethod
import com.yandex.passport.internal.usecase.FetchAndSaveAccountUseCase
import kotlinx.coroutines.runBlocking as runBlockingResult

internal class AuthorizeByMasterTokenPerformer(
    private val authorizeByMasterTokenUseCase: FetchAndSaveAccountUseCase,
    private val exceptionMapper: ExceptionMapper
) : MethodPerformer<AddAccountMethod> {

    override fun perform(method: AddAccountMethod): Result<AuthorizeByMasterTokenResult> = runBlockingResult {
        val environment = method.envArg
        val masterToken = method.value
        // mapCatching turns an exception thrown while building the result into a failure instead
        // of letting it escape.
        authorizeByMasterTokenUseCase.runOnDispatcher(AuthorizeByMasterTokenParams(masterToken, environment)).mapCatching {
            // The environment comes from the method argument, not from the use case result.
            AuthorizeByMasterTokenResult(uid = it.uid, environment = environment.getBackendEnvironment())
        }
    }
}
