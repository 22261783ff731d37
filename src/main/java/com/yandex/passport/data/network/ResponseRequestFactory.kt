package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.common.network.RequestPayload
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [ResponseRequest] (an sms code sent to the phone number of a track): a form
 * POST of the track, the number and the confirm method to the environment's backend. The path is
 * this build's.
 */
internal class ResponseRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<PhoneConfirmParams>, PhoneConfirmRequestFactory {

    override suspend fun createRequest(params: PhoneConfirmParams): Request = execute(params)

    override suspend fun execute(params: PhoneConfirmParams): Request {
        val payload = RequestPayload("/1/bundle/phone/confirm/submit/")
        payload.add("track_id", params.trackId)
        payload.add("number", params.phoneNumber)
        payload.add("display_language", params.language)
        payload.add("country", params.country)
        payload.add("confirm_method", params.confirmMethod)
        payload.add("auth_by_sms", params.authBySms.toString())
        payload.add("client_package", params.packageName)
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        payload.applyTo(request)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
