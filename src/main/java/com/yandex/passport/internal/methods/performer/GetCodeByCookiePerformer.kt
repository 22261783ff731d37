/*
 * Serves the get-code-by-cookie method. It runs the coroutine in a blocking call, turns the
 * response into an auth code and passes any failure through the exception mapper. The coroutine
 * reads the request, the credentials provider and the environment mapper straight from this
 * performer's fields.
 */
package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper as a_2
import com.yandex.passport.data.network.FactoryRequest
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.entities.Code as AuthCode
import com.yandex.passport.internal.methods.GetCodeByCookieMethod
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import coroutines.runBlockingCatching

internal class GetCodeByCookiePerformer(
    val getCodeByCookieRequest: FactoryRequest,
    val exceptionMapper: a_2,
    val masterCredentialsProvider: MasterCredentialsProvider,
    val environmentDataMapper: EnvironmentDataMapper
) : MethodPerformer<GetCodeByCookieMethod> {

    override fun perform(request: GetCodeByCookieMethod) =
        runBlockingCatching {
            getCodeByCookieCoroutine(this@GetCodeByCookiePerformer, request)
        }.mapCatching {
            // Only the expiry and the code value come from the response. The environment comes
            // from the request's cookie.
            AuthCode(it.expiresIn, request.cookieArgument.value.environment, it.codeValue)
        }.recoverCatching {
            // Mapper call with defaults for everything but the error
            throw exceptionMapper.map(it)
        }
}
