package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [ResponseRequest] (an sms code sent to the phone number of a track): a form
 * POST of the track, the number and the confirm method to the environment's backend. The path is
 * this build's, in no file.
 */
internal class ResponseRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<PhoneConfirmParams> {

    override suspend fun createRequest(params: PhoneConfirmParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/bundle/phone/confirm/submit/")
        request.addFormParam("track_id", params.trackId)
        request.addFormParam("number", params.phoneNumber)
        request.addFormParam("display_language", params.language)
        request.addFormParam("country", params.country)
        request.addFormParam("confirm_method", params.confirmMethod)
        request.addFormParam("auth_by_sms", params.authBySms.toString())
        request.addFormParam("client_package", params.packageName)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
