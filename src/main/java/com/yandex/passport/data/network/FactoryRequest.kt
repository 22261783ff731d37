package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.DefaultSerializerApiRequest
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.BackendReporter

/**
 * Takes the cookie's RequestParams; Result.serializer() decodes the answer (the code and its
 * lifetime).
 */
internal class FactoryRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    private val codeByCookieRequestFactory: CodeByCookieRequestFactory
) : DefaultSerializerApiRequest<RequestParams, Result>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseSerializer = Result.serializer(),
) {

    /**
     * Returns the injected factory unchanged.
     */
    override val requestFactory: RequestFactory<RequestParams> get() = codeByCookieRequestFactory
}
