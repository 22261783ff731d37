package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [PushSubscribeRequest]: a form POST of the account's uid and push platform
 * to the environment's backend, authorized by the account's master token. The path is this build's.
 */
internal class PushSubscribeRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<PushParams> {

    override suspend fun createRequest(params: PushParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, params.locationId).second as String)
        request.setPath("/1/bundle/push/subscribe/")
        request.addHeader("Authorization", "OAuth ${params.getToken()}")
        request.addFormParam("uid", params.uidString)
        request.addFormParam("push_platform", params.pushPlatform)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
