package com.yandex.passport.data.network.core

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.network.BackendReporter

/**
 * One backend call: the [requestFactory] builds the request, [OkHttpRequestUseCase] sends it, the
 * response transformer decodes the answer into an ApiResult and the result transformer turns that
 * into the value, or throws the library's error; any failure comes back as a failed Result.
 */
abstract class ApiRequestUseCase<P, R>(
    coroutineDispatchers: CoroutineDispatchers,
    backendReporter: BackendReporter,
    private val okHttpRequestUseCase: OkHttpRequestUseCase,
    private val responseTransformer: AccountRequestFactory,
    private val resultTransformer: RequestExecutor,
) : UseCase<P, R>(coroutineDispatchers.io) {

    abstract val requestFactory: RequestFactory<P>

    override suspend fun execute(params: P): Result<R> = executeWithToken(this, params)

    companion object {
        /**
         * The body of [execute], as a static of the use case and its params: the frame
         * `DelayedTokenContinuation` re-enters it under this name (the use case and the request kept
         * across the request's creation).
         */
        @JvmStatic
        @JvmName("executeWithToken")
        suspend fun <P, R> executeWithToken(useCase: ApiRequestUseCase<P, R>, params: P): Result<R> {
            val request = useCase.requestFactory.createRequest(params)
            return useCase.okHttpRequestUseCase.runOnDispatcher(request).mapCatching { response ->
                @Suppress("UNCHECKED_CAST")
                response.use { useCase.resultTransformer.execute(request, useCase.responseTransformer.createRequest(it)) as R }
            }
        }
    }
}
