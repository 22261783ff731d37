/*
 * Three stateless factories each turn one grant's params into an okhttp Request for the same
 * "/1/token/" path, with the host taken from the second value of the environment's base-URL pair,
 * cast to String. Each one adds its grant's fields, then hands the filled builder to
 * CommonBackendQuery, and only then builds, so whatever that step adds is part of the request.
 */
package com.yandex.passport.data.network.token

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the requests of [MasterTokenByCodeRequest] and [MasterTokenByDeviceCodeRequest]: a form
 * POST of the grant and the OAuth client to the environment's backend token endpoint (the path
 * [QueryHost] uses). The paths are this build's.
 */
internal class MasterTokenByCodeRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<MasterTokenByCodeParams> {

    override suspend fun createRequest(params: MasterTokenByCodeParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/token/")
        request.addFormParam("grant_type", "authorization_code")
        request.addFormParam("code", params.authCode)
        request.addFormParam("client_id", params.clientId)
        request.addFormParam("client_secret", params.clientSecret)
        // The cookie header is added only when a session id is present: "abc" gives
        // "Session_id=abc", and null adds nothing.
        params.sessionId?.let { request.addHeader("Cookie", "Session_id=$it") }
        // This runs after every field is set and before build(); building any earlier would leave
        // its additions out.
        commonBackendQuery.perform(request)
        return request.build()
    }
}

/**
 * Builds the device-code grant as the authorization-code factory does, but with no session cookie.
 */
internal class MasterTokenByDeviceCodeRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<MasterTokenByDeviceCodeParams> {

    override suspend fun createRequest(params: MasterTokenByDeviceCodeParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/token/")
        request.addFormParam("grant_type", "device_code")
        // The device code travels in the same "code" field that the authorization-code grant uses.
        request.addFormParam("code", params.deviceCode)
        request.addFormParam("client_id", params.clientId)
        request.addFormParam("client_secret", params.clientSecret)
        commonBackendQuery.perform(request)
        return request.build()
    }
}

/**
 * Builds the "sessionid" grant: the caller's cookies together with the host they belong to.
 */
internal class MasterTokenByCookieRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<MasterTokenByCookieParams> {

    override suspend fun createRequest(params: MasterTokenByCookieParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/token/")
        // The cookies string is sent as the whole Cookie header, unchanged, unlike the Session_id
        // prefix in the code grant.
        request.addHeader("Cookie", params.cookies)
        request.addFormParam("grant_type", "sessionid")
        request.addFormParam("host", params.host)
        request.addFormParam("client_id", params.clientId)
        request.addFormParam("client_secret", params.clientSecret)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
