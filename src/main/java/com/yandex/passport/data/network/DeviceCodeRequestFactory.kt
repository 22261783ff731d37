package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the device code request of [DeviceCodeRequest]: a form POST of the client id, the device's
 * name and whether the code is bound to the client, to the environment's backend. The path is this
 * build's.
 */
internal class DeviceCodeRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<DeviceRegistrationParams>, DeviceRegisterRequestFactory {

    override suspend fun createRequest(params: DeviceRegistrationParams): Request = execute(params)

    override suspend fun execute(params: DeviceRegistrationParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/device/code/")
        request.addFormParam("client_id", params.clientId)
        request.addFormParam("device_name", params.deviceName)
        request.addFormParam("client_bound", params.clientBound.toString())
        commonBackendQuery.perform(request)
        return request.build()
    }
}
