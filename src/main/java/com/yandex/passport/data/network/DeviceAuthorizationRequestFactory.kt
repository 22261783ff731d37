package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [DeviceAuthorizationSubmitRequest]: a form POST of the code to the
 * environment's backend, authorized by the account's master token. The path is this build's.
 */
internal class DeviceAuthorizationRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<DeviceAuthorizationSubmitParams> {

    override suspend fun createRequest(params: DeviceAuthorizationSubmitParams): Request = execute(params)

    /** The request built, under the name the frame `QrLoginContinuation` re-enters. */
    suspend fun execute(params: DeviceAuthorizationSubmitParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/device/authorize/submit/")
        request.addHeader("Authorization", "OAuth ${params.getToken()}")
        request.addFormParam("code", params.code)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
