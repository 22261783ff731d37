/*
 * Asks the backend for a child account's authorization code using the parent's master token. The
 * outer class only wires things together: it hands the base class the Factory below, the Result
 * serializer, the tombstone marker and the name string. The inherited execute then builds the
 * request through Factory and decodes the answer into Result.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.data.network.core.TombstoneAwareApiRequest
import com.yandex.passport.internal.network.BackendReporter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request

/**
 * An authorization code for a child account, asked with its parent's master token (tombstone-aware,
 * as the other master token requests); the answer is the code and its lifetime
 * (`GetChildCodeUseCase` runs it). The path is this build's.
 */
internal class GetChildCodeByUidParentRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: Factory,
    masterTokenTombstoneManager: NetworkMarker,
) : TombstoneAwareApiRequest<ChildCodeRequest, GetChildCodeByUidParentRequest.Result>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase, Result.serializer(), masterTokenTombstoneManager,
    "GetChildCodeByUidParentRequest"
) {

    /**
     * The JSON field "code" lands in value; an answer without expiresIn gets Int.MAX_VALUE.
     */
    @Serializable
    data class Result(@SerialName("code") val value: String, val expiresIn: Int = Int.MAX_VALUE)

    class Factory(
        private val requestCreator: BaseUrlProvider,
        private val commonBackendQuery: CommonBackendQuery,
    ) : RequestFactory<ChildCodeRequest> {

        /**
         * The base URL depends only on the environment, and the location is always passed as null
         * here.
         */
        override suspend fun createRequest(params: ChildCodeRequest): Request {
            val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
            request.setPath("/1/bundle/child/code/")
            request.addHeader("Authorization", "OAuth ${params.getToken()}")
            // The child uid and the client id and secret go as form fields, which makes this a
            // form POST.
            request.addFormParam("child_uid", params.childUid)
            request.addFormParam("client_id", params.clientId)
            request.addFormParam("client_secret", params.clientSecret)
            // The common query runs after this method's own fields and before build, so whatever
            // it adds goes onto the same builder.
            commonBackendQuery.perform(request)
            return request.build()
        }
    }
}
