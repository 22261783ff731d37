/*
 * Wires a request that takes UsingMasterTokenParams and yields a JwtToken. The base
 * ApiRequestUseCase gets the dispatchers, HTTP use case, reporter, the serializer pair and the
 * transformer, and this subclass adds only the request factory. The constructor receives the HTTP
 * use case before the reporter but passes the reporter first, which is the order the base class
 * takes them in.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.network.ErrorResponse as ErrorData
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.entities.JwtToken
import com.yandex.passport.internal.network.BackendReporter
import response.RemoteCommandService as ResponseSerializers

/**
 * Success bodies decode as JwtResult and error bodies as ErrorData. resultTransformer is handed to
 * ApiRequestUseCase, which maps JwtResult to JwtToken.
 */
internal class ErrorAwareApiRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    private val factory: ErrorAwareApiRequestFactory,
    resultTransformer: com.bumptech.glide.a_2
) : ApiRequestUseCase<UsingMasterTokenParams, JwtToken>(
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
     * Returns the same injected factory on every read, so every request this instance builds goes
     * through that one factory object.
     */
    override val requestFactory: RequestFactory<UsingMasterTokenParams> get() {
        return factory
    }
}
