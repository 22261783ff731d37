package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ApiError
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.BackendReporter
import resultserializer.SerializedResult
import app.network.mapper.ApiResultAdapter

/**
 * Success decodes as CodeStatusResult and failure as ApiError; the base class runs the call,
 * dispatching and reporting.
 */
internal class ResponseRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    resultTransformer: ApiResultAdapter,
    private val requestFactory: ResponseRequestFactory
) : ApiRequestUseCase<CodeStatusResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    SerializedResult(CodeStatusResult.serializer(), ApiError.serializer()),
    resultTransformer
) {
    /**
     * Every outgoing request is built by the injected factory.
     */
    override fun getRequestFactory(): RequestFactory = requestFactory
}
