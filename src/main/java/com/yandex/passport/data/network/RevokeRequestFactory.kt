package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [RevokeMasterTokenRequest] (the account's master token revoked on the
 * backend): a form POST of the token and the revoking client to the environment's backend. The path is this build's, in no
 * file.
 */
internal class RevokeRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<ClientTokenRequest> {

    override suspend fun createRequest(params: ClientTokenRequest): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/token/revoke/")
        request.addFormParam("token", params.getToken())
        request.addFormParam("client_id", params.clientId)
        request.addFormParam("client_secret", params.clientSecret)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
