package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [FactoryRequest] (an authorization code for the session the cookies hold): a form
 * POST to the environment's backend with the cookies, their host and the client given. The path is this
 * build's.
 */
internal class CodeByCookieRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<RequestParams> {

    override suspend fun createRequest(params: RequestParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/authorization/code/by_cookie/")
        request.addHeader("Cookie", params.cookies)
        request.addFormParam("host", params.cookieHost)
        request.addFormParam("client_id", params.clientId)
        request.addFormParam("client_secret", params.clientSecret)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
