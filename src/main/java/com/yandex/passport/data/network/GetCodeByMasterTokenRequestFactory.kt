package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [GetCodeByMasterTokenRequest] (an authorization code for the account): a form POST to
 * the environment's backend, authorized by the account's master token, for the client given. The path is this
 * build's.
 */
internal class GetCodeByMasterTokenRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<ClientCredentialsParams>, AuthCodeRequestFactory {

    override suspend fun createRequest(params: ClientCredentialsParams): Request = execute(params)

    override suspend fun execute(params: ClientCredentialsParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, params.locationId).second as String)
        request.setPath("/authorization/code/")
        request.addHeader("Authorization", "OAuth ${params.getToken()}")
        request.addFormParam("client_id", params.clientId)
        request.addFormParam("client_secret", params.clientSecret)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
