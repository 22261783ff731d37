package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request
import org.json.JSONObject

/**
 * Builds the request of [ResultTransformingRequest]: the params are a bare JSON object, sent as the
 * form of a POST to the production backend (the object names no environment), one field a form
 * parameter. The path is this build's.
 */
class ResultTransformingRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<JSONObject> {

    override suspend fun createRequest(params: JSONObject): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(Environment.PRODUCTION, null).second as String)
        request.setPath("/1/bundle/intent/")
        params.keys().forEach { key -> request.addFormParam(key, params.optString(key)) }
        commonBackendQuery.perform(request)
        return request.build()
    }
}
