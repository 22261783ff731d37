package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the jwt request of [ErrorAwareApiRequest] (the serializer names it MakeJwtTokenRequest):
 * a form POST to the environment's backend, authorized by the account's master token, for the
 * install id given.
 */
internal class ErrorAwareApiRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<UsingMasterTokenParams> {

    override suspend fun createRequest(params: UsingMasterTokenParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/bundle/auth/make_jwt/")
        request.addHeader("Authorization", "OAuth ${params.getToken()}")
        request.addFormParam("install_id", params.installId)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
