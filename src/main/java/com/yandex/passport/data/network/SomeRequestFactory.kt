package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [ApiRequest2] (a sign-in by login and password on a track): a form POST of
 * the track, the credentials typed and the host's client to the environment's backend. The path is
 * this build's.
 */
internal class SomeRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<ByPasswordRequestData>, PasswordCheckRequestFactory {

    override suspend fun createRequest(params: ByPasswordRequestData): Request = execute(params)

    override suspend fun execute(params: ByPasswordRequestData): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/bundle/auth/password/commit/")
        request.addFormParam("track_id", params.trackId)
        request.addFormParam("login", params.login)
        request.addFormParam("password", params.password)
        request.addFormParam("client_id", params.clientId)
        request.addFormParam("from", params.fromValue)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
