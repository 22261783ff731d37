package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [CompleteStatusRequest] (whether the account's upgrade is due): a GET to the
 * environment's backend, authorized by the account's master token, with its last sync and sign-in
 * times and the ui language. The path is this build's.
 */
internal class CompleteStatusRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<CompleteStatusParams> {

    override suspend fun createRequest(params: CompleteStatusParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/account/complete_status/")
        request.addHeader("Authorization", "OAuth ${params.getToken()}")
        request.addParameter("last_sync", params.lastSync.toString())
        request.addParameter("last_auth", params.lastAuth.toString())
        request.addParameter("language", params.language)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
