package com.yandex.passport.data.network

import com.bumptech.glide.c_2
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.network.ApiResult
import com.yandex.passport.data.models.AuthorizationResultData
import com.yandex.passport.data.models.ClientTokenData
import com.yandex.passport.data.network.core.RequestExecutor
import okhttp3.FormBody
import okhttp3.Request

/**
 * The result transformer of a sign-in's request ([ApiRequest2]): the answer's master token, user
 * info and client token (for the client the request named), as `AuthorizationResultData`; an error
 * body is thrown as the other requests' (`c_2` kind 7).
 */
internal class AuthorizationResultTransformer : RequestExecutor {

    override fun execute(request: Any?, result: ApiResult<*, *>): Any? {
        val response = c_2(7).execute(request, result) as UserInfoResponse
        val clientId = ((request as? Request)?.body as? FormBody)?.let { form ->
            (0 until form.size).firstOrNull { form.name(it) == "client_id" }?.let { form.value(it) }
        }
        return AuthorizationResultData(
            MasterToken(response.xToken),
            response.userInfo,
            response.accessToken?.let { ClientTokenData(it, clientId.orEmpty()) },
        )
    }
}
