package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [AuthSessionRequest] (a password sign-in's track started for a login): a
 * form POST of the login and the host's client to the environment's backend. The path is this
 * build's.
 */
internal class AuthSessionRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<AuthSessionParams>, LoginRequestFactory {

    override suspend fun createRequest(params: AuthSessionParams): Request = execute(params)

    override suspend fun execute(params: AuthSessionParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/bundle/auth/password/submit/")
        request.addFormParam("login", params.login)
        request.addFormParam("client_id", params.clientId)
        request.addFormParam("from", params.fromValue)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
