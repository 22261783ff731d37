package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [DeviceCodeUseCase] (an account's authorization sent to a track): a form
 * POST to the environment's backend, authorized by the account's master token, with the track, the
 * session and the status. The path is this build's.
 */
internal class DeviceCodeUseCaseFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<TrackedParams>, TrackSubmitRequestFactory {

    override suspend fun createRequest(params: TrackedParams): Request = execute(params)

    override suspend fun execute(params: TrackedParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, params.locationId).second as String)
        request.setPath("/track/authorize/")
        request.addHeader("Authorization", "OAuth ${params.getToken()}")
        request.addFormParam("track_id", params.trackId)
        request.addFormParam("session_id", params.extra)
        request.addFormParam("status", params.extraTag)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
