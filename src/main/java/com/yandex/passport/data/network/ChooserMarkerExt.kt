package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [BiometricTrackInitRequest] (a track started for a biometric session): a
 * form POST of the session, authorized by the account's master token, to the environment's backend.
 * The path is this build's.
 */
internal class ChooserMarkerExt(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<BiometricSessionParams> {

    override suspend fun createRequest(params: BiometricSessionParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/bundle/biometry/track/init/")
        request.addHeader("Authorization", "OAuth ${params.getToken()}")
        request.addFormParam("biometric_session_id", params.biometricSessionId)
        request.addFormParam("flow_id", params.flowId)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
