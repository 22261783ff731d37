package com.yandex.passport.data.network

import com.bumptech.glide.c_2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ApiErrorPayload
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.RequestParams
import com.yandex.passport.data.network.core.UsingMasterTokenRequestUseCase
import com.yandex.passport.internal.network.BackendReporter
import transformer.SerializingTransformer

/**
 * Success bodies decode as SlothWish and errors as ApiErrorPayload. Each call goes through
 * UsingMasterTokenRequestUseCase.runRequest, which receives execute as its execution lambda.
 */
internal class CompleteStatusRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: CompleteStatusRequestFactory,
    private val usingMasterTokenRequestUseCase: UsingMasterTokenRequestUseCase
) : ApiRequestUseCase<CompleteStatusParams, Unit, SlothWish1, ApiErrorPayload>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase,
    SerializingTransformer(SlothWish.serializer(), ApiErrorPayload.serializer()),
    c_2(7)
) {

    /**
     * Tagged "CompleteStatusRequest". execute is reached only through the lambda given to
     * runRequest.
     */
    override suspend fun sendCompleteStatus(params: CompleteStatusParams) = usingMasterTokenRequestUseCase.runRequest(
        RequestParams(
            params = params,
            tag = "CompleteStatusRequest",
            execution = {
                execute(it)
            }
        )
    )

    /**
     * Uses the same wrapping and tag as sendCompleteStatus.
     */
    override suspend fun sendCompleteStatusAsync(params: CompleteStatusParams) = usingMasterTokenRequestUseCase.runRequest(
        RequestParams(
            params = params,
            tag = "CompleteStatusRequest",
            execution = { execute(it) }
        )
    )
}
