package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.DefaultSerializerApiRequest
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.BackendReporter

/**
 * Both type parameters are Result, so Result.serializer() handles both the request and response
 * sides.
 */
class FactoryRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    private val requestFactory: RequestFactoryProvider
) : DefaultSerializerApiRequest<Result, Result>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    parserSerializer = Result.serializer(),
) {

    /**
     * Returns the injected provider unchanged. RequestFactoryProvider must therefore be usable as
     * a RequestFactory.
     */
    override fun getRequestFactory(): RequestFactory = requestFactory
}
