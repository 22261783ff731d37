package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [AddPlusDeviceRequest] (this device added to the account's Plus devices): a
 * form POST to the environment's backend, authorized by the account's master token, for the service
 * and brand given. The path is this build's.
 */
internal class AddPlusDeviceRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<MasterTokenParams2> {

    override suspend fun createRequest(params: MasterTokenParams2): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, params.locationId).second as String)
        request.setPath("/1/bundle/plus/add_device/")
        request.addHeader("Authorization", "OAuth ${params.getToken()}")
        request.addFormParam("service", params.service)
        request.addFormParam("brand", params.brand)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
