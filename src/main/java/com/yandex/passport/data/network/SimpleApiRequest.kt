/*
 * Builds a request that takes TrackPayloadParams and decodes responses with AntiFraudResult's
 * serializer alone, with no result transformer. DefaultSerializerApiRequest does the rest of the
 * work, and this class adds only the request factory.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.DefaultSerializerApiRequest
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.BackendReporter

/**
 * The constructor takes the HTTP use case before the reporter but hands the reporter first,
 * matching DefaultSerializerApiRequest's parameter order.
 */
internal class SimpleApiRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    private val simpleApiRequestFactory: SimpleApiRequestFactory
) : DefaultSerializerApiRequest<TrackPayloadParams, AntiFraudResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    AntiFraudResult.serializer()
) {
    /**
     * A getter rather than a stored field that returns the injected factory on each read.
     */
    override val requestFactory: RequestFactory<TrackPayloadParams>
        get() = simpleApiRequestFactory
}
