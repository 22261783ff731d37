package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [GetUserInfoRequestExecutor] (the account's user info): a GET to the
 * environment's backend, authorized by the master token, with the ui language and the eTag of the
 * info kept, so an unchanged answer comes back as not modified. The path is this build's.
 */
internal class GetUserInfoRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<TokenRequestParams> {

    override suspend fun createRequest(params: TokenRequestParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/bundle/account/")
        request.addHeader("Authorization", "OAuth ${params.getToken()}")
        params.eTag?.let { request.addHeader("If-None-Match", it) }
        request.addParameter("language", params.language)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
