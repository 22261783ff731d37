package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/** What [ResponseTransformRequest] sends: the environment and the track whose account gets a master token. */
data class ResponseTransformRequestParams(val environment: Environment, val trackId: String)

/**
 * Builds the request of [ResponseTransformRequest] (a master token for a track's new phone-number
 * account, read by `ClockedResponseParser`): a form POST of the track to the environment's backend.
 * The path is this build's.
 */
internal class ResponseTransformRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery,
) : RequestFactory<ResponseTransformRequestParams> {

    override suspend fun createRequest(params: ResponseTransformRequestParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/bundle/phonish/register/")
        request.addFormParam("track_id", params.trackId)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
