package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [Push2faCodeRequestExecutor] (the one-time code of a push sign-in): a form POST to
 * the environment's backend, authorized by the account's master token, for the track given. The path is this
 * build's.
 */
internal class Push2faCodeRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<MasterTokenParams3> {

    override suspend fun createRequest(params: MasterTokenParams3): Request = execute(params)

    /** The request built, under the name the frame `CookieLoadContinuation` re-enters. */
    suspend fun execute(params: MasterTokenParams3): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, params.locationId).second as String)
        request.setPath("/2fa/push/code/")
        request.addHeader("Authorization", "OAuth ${params.getToken()}")
        request.addFormParam("track_id", params.trackId)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
