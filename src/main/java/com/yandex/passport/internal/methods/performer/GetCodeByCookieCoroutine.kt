/*
 * Turns the cookie carried by a get-code-by-cookie request into a code response. The master
 * credentials and the environment data both come from the cookie's environment, and the request
 * runs on its dispatcher.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.data.network.Result as CodeResponse
import com.yandex.passport.data.network.RequestParams
import com.yandex.passport.internal.methods.GetCodeByCookieMethod
import converters.toCommonEnvironment

internal suspend fun getCodeByCookieCoroutine(performer: GetCodeByCookiePerformer, params: GetCodeByCookieMethod): CodeResponse {
        val masterCredentials = performer.masterCredentialsProvider[params.cookieArgument.value.environment]
        // A request without a cookie fails here with IllegalStateException, before any request
        // params are built.
        val cookies = checkNotNull(params.cookieArgument.value.cookie())

        val requestParams = RequestParams(
            performer.environmentDataMapper.map(toCommonEnvironment(params.cookieArgument.value.environment)),
            cookies,
            params.cookieArgument.value.cookieHost(),
            masterCredentials.clientId,
            masterCredentials.clientSecret
        )
        // getOrThrow rethrows the request's failure, so callers see it as an exception and not as
        // a value.
        return performer.getCodeByCookieRequest.runOnDispatcher(requestParams).getOrThrow()
    }
