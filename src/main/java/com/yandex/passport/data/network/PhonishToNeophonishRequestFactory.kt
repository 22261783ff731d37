package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [PhonishToNeophonishRequest] (a phone-only account made a full one): a form POST to
 * the environment's backend, authorized by the account's master token. The path is this build's.
 */
internal class PhonishToNeophonishRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<MasterTokenParams> {

    override suspend fun createRequest(params: MasterTokenParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, params.locationId).second as String)
        request.setPath("/account/phonish/upgrade/")
        request.addHeader("Authorization", "OAuth ${params.getToken()}")
        commonBackendQuery.perform(request)
        return request.build()
    }
}
