package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorData
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.BackendReporter
import serializers.ResponseSerializers

/**
 * Success bodies decode as JwtResult and error bodies as ErrorData. resultTransformer is handed to
 * ApiRequestUseCase, which maps JwtResult? to JwtResult.
 */
class ErrorAwareApiRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    @JvmField val requestFactory: ErrorAwareApiRequestFactory,
    resultTransformer: com.bumptech.glide.a_2
) : ApiRequestUseCase<JwtResult?, JwtResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    ResponseSerializers(
        JwtResult.serializer(),
        ErrorData.serializer()
    ),
    resultTransformer
) {
    /**
     * Always returns the factory passed to the constructor.
     */
    override fun getRequestFactory(): RequestFactory {
        return requestFactory
    }
}
