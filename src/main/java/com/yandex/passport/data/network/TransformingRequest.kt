package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.DefaultSerializerApiRequest
import com.yandex.passport.internal.network.BackendReporter
import app.network.mapper.ApiResultAdapter

/**
 * The result type is Unit, so a successful call returns no data. Decoding goes through
 * responseTransformer instead of a serializer.
 */
internal class TransformingRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    responseTransformer: ApiResultAdapter,
    override val requestFactory: TransformingRequestFactory
) : DefaultSerializerApiRequest<EnvironmentParams3, Unit>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer
)
