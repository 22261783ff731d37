package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.DefaultSerializerApiRequest
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.BackendReporter

/**
 * The result type is a nullable String, so callers must handle a null result from
 * ClockedResponseParser.
 */
internal class ResponseTransformRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    responseTransformer: ClockedResponseParser,
    override val requestFactory: ResponseTransformRequestFactory
) : DefaultSerializerApiRequest<ResponseTransformRequestParams, String?>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer
) {
    /**
     * Returns the constructor-injected factory unchanged.
     */
    fun requestFactory(): RequestFactory<ResponseTransformRequestParams> =
        requestFactory
}
