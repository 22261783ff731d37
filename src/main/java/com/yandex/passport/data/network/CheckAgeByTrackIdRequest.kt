/*
 * Runs the age check for a biometric track. Factory builds a form POST of the track and flow ids
 * to /1/bundle/biometry/check_age/, authorized by the account's master token.
 * DefaultSerializerApiRequest decodes the answer as CheckAgeResult, the only serializer given
 * here.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.ebs.CheckAgeResult
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.DefaultSerializerApiRequest
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.BackendReporter
import okhttp3.Request

/**
 * The age check of a biometric track, a form POST of the track authorized by the account's master
 * token; the answer is the backend's verdict (`CheckAgeUseCase` runs it). The path is this build's.
 */
internal class CheckAgeByTrackIdRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: Factory,
) : DefaultSerializerApiRequest<CheckAgeByTrackIdRequestParams, CheckAgeResult>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase, CheckAgeResult.serializer()
) {

    /**
     * Holds no state beyond its two collaborators, so one instance can build any number of
     * requests.
     */
    class Factory(
        private val requestCreator: BaseUrlProvider,
        private val commonBackendQuery: CommonBackendQuery,
    ) : RequestFactory<CheckAgeByTrackIdRequestParams> {

        override suspend fun createRequest(params: CheckAgeByTrackIdRequestParams): Request {
            // getBaseUrl returns a pair whose second element is cast to String; any other type
            // there throws ClassCastException.
            val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
            request.setPath("/1/bundle/biometry/check_age/")
            // getToken returns masterToken.value, so the header reads "OAuth " followed by that
            // value.
            request.addHeader("Authorization", "OAuth ${params.getToken()}")
            request.addFormParam("track_id", params.trackId)
            // flowId is nullable and is handed to addFormParam as it is.
            request.addFormParam("flow_id", params.flowId)
            // Applied after the path, header and fields are set, just before build().
            commonBackendQuery.perform(request)
            return request.build()
        }
    }
}
