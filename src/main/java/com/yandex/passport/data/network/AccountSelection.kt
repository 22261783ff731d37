package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [TransformingApiRequest] (the backend's remote config for an environment):
 * a GET to the environment's backend. The path is this build's.
 */
internal class AccountSelection(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<EnvironmentParams> {

    override suspend fun createRequest(params: EnvironmentParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/config/")
        commonBackendQuery.perform(request)
        return request.build()
    }
}
