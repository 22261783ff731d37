package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [CountrySuggestionRequest] (the countries suggested for a track's phone
 * number): a form POST of the track to the environment's backend. The path is this build's, in no
 * file.
 */
internal class CountrySuggestionRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<TrackPayloadParams> {

    override suspend fun createRequest(params: TrackPayloadParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/bundle/suggest/country/")
        request.addFormParam("track_id", params.trackId)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
