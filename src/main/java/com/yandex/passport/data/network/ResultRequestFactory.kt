package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [ResultRequest] (the state of a track a magic link opens): a form POST to
 * the environment's backend for the track given. The path is this build's.
 */
internal class ResultRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<TrackPayloadParams> {

    override suspend fun createRequest(params: TrackPayloadParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/track/magic/status/")
        request.addFormParam("track_id", params.trackId)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
