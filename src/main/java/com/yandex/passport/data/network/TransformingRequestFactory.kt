package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [TransformingRequest] (the badges' configuration,
 * `internal/badges/ BadgesFetcher`): a GET from the environment's backend. The path is this
 * build's.
 */
internal class TransformingRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<EnvironmentParams3> {

    override suspend fun createRequest(params: EnvironmentParams3): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/badges/config/")
        commonBackendQuery.perform(request)
        return request.build()
    }
}
