package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.DefaultSerializerApiRequest
import com.yandex.passport.internal.network.BackendReporter
import app.network.mapper.ApiResultAdapter

/**
 * The result is the answer's text ([BadgesConfigResponse]). Decoding goes through
 * responseTransformer instead of a serializer.
 */
internal class TransformingRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    responseTransformer: ApiResultAdapter,
    override val requestFactory: TransformingRequestFactory
) : DefaultSerializerApiRequest<EnvironmentParams3, BadgesConfigResponse>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer
)
