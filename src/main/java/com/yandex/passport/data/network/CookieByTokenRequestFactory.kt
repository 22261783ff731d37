package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [CookieByTokenRequest] (the session cookies of the host given): a form POST to the
 * environment's backend, authorized by the account's master token, for that host. The path is this build's.
 */
internal class CookieByTokenRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<HostParams>, SessionRefreshRequestFactory {

    override suspend fun createRequest(params: HostParams): Request = execute(params)

    override suspend fun execute(params: HostParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, params.locationId).second as String)
        request.setPath("/authorization/cookies/")
        request.addHeader("Authorization", "OAuth ${params.getToken()}")
        request.addFormParam("host", params.host)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
