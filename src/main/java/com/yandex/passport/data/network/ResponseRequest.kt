/*
 * Builds a request use case that turns PhoneConfirmParams into CodeStatusResult. The supplied
 * factory builds the outgoing request. The base class receives the dispatchers, backend reporter,
 * HTTP use case, result adapter and a serializer pairing CodeStatusResult with the error body
 * type, with reporter and HTTP use case passed in the base constructor's order.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.network.ErrorResponse as ApiError
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.internal.network.BackendReporter
import response.RemoteCommandService as SerializedResult
import app.network.mapper.ApiResultAdapter

internal class ResponseRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    resultTransformer: ApiResultAdapter,
    override val requestFactory: ResponseRequestFactory
) : ApiRequestUseCase<PhoneConfirmParams, CodeStatusResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    SerializedResult(CodeStatusResult.serializer(), ApiError.serializer()),
    resultTransformer
)
