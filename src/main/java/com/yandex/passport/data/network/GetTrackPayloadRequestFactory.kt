package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [GetTrackPayloadRequest] (what a track carries): a GET of the track,
 * authorized by the account's master token, from the environment's backend. The path is this
 * build's.
 */
internal class GetTrackPayloadRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<MasterTokenParams3> {

    override suspend fun createRequest(params: MasterTokenParams3): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, params.locationId).second as String)
        request.setPath("/1/bundle/track/payload/")
        request.addHeader("Authorization", "OAuth ${params.getToken()}")
        request.addParameter("track_id", params.trackId)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
