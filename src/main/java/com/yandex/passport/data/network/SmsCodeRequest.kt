package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.NetworkClient
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.ErrorResponse
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestExecutor
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.NetworkConfig
import kotlinx.serialization.json.JsonObject
import okhttp3.Request
import response.RemoteCommandService

/**
 * Asks the environment's backend for an sms code sent; its answer decoded here (the merged factory
 * `data/network/DependencyFactory` builds it, kind 12; nothing calls it). Its params are the environment
 * alone and its answer a JSON object, as no caller shows more; the path is this build's.
 */
internal class SmsCodeRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: NetworkClient,
    backendReporter: NetworkConfig,
    override val requestFactory: SmsCodeRequestFactory,
    resultTransformer: RequestExecutor,
) : ApiRequestUseCase<EnvironmentParams, JsonObject>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    RemoteCommandService(JsonObject.serializer(), ErrorResponse.serializer()),
    resultTransformer
)

/** Builds the request of [SmsCodeRequest]: a GET of `/1/bundle/phone/sms/` on the environment's backend. */
internal class SmsCodeRequestFactory(
    private val baseUrlProvider: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery,
) : RequestFactory<EnvironmentParams> {

    override suspend fun createRequest(params: EnvironmentParams): Request {
        val request = RequestBuilder(baseUrlProvider.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/bundle/phone/sms/")
        commonBackendQuery.perform(request)
        return request.build()
    }
}
