package com.yandex.passport.data.network.token

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [TrackIdMasterTokenRequest] (a master token for a finished sign-in track):
 * a form POST of the track and the host's client to the environment's backend. The path is this
 * build's.
 */
internal class WebAmProperties(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<TrackTokenParams> {

    override suspend fun createRequest(params: TrackTokenParams): Request = fetchToken(params)

    /** The request built, under the name the frame `TokenFetchContinuation` re-enters. */
    suspend fun fetchToken(params: TrackTokenParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/token/")
        request.addFormParam("grant_type", "x-token")
        request.addFormParam("track_id", params.trackId)
        request.addFormParam("client_id", params.decryptedId)
        request.addFormParam("client_secret", params.decryptedSecret)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
