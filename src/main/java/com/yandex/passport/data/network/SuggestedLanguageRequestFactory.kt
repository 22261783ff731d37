package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [SuggestedLanguageRequest]: a GET to the environment's backend with the
 * track and the ui language. The path is this build's.
 */
internal class SuggestedLanguageRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<SuggestedLanguageParams> {

    override suspend fun createRequest(params: SuggestedLanguageParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/suggest/language/")
        request.addParameter("track_id", params.trackId)
        request.addParameter("language", params.language)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
