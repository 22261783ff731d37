package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the sms code check of [BackendRequest] (its answer's serializer names it
 * SmsCodeVerificationRequest): a form POST of the track's id and the code the user typed to the
 * environment's backend.
 */
internal class BiometricRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<SmsAuthParams> {

    override suspend fun createRequest(params: SmsAuthParams): Request = execute(params)

    /** The request built, under the name the frame `UserInfoContinuation` re-enters. */
    suspend fun execute(params: SmsAuthParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/bundle/phone/confirm/commit/")
        request.addFormParam("track_id", params.trackId)
        request.addFormParam("code", params.code)
        request.addFormParam("auth_by_sms", params.authBySms.toString())
        commonBackendQuery.perform(request)
        return request.build()
    }
}
