package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [ClientOrMasterTokenRequest] (a token for the host's OAuth client, given
 * the account's master token): a form POST to the environment's backend with the master token and
 * the client. The path and field names are this build's.
 */
internal class ClientOrMasterTokenRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<ClientTokenRequestParams> {

    override suspend fun createRequest(params: ClientTokenRequestParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.passportEnvironment, null).second as String)
        request.setPath("/1/token")
        request.addFormParam("grant_type", "x-token")
        request.addFormParam("access_token", params.masterToken.value)
        request.addFormParam("client_id", params.clientId)
        request.addFormParam("client_secret", params.clientSecret)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
