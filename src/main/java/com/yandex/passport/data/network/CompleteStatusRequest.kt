/*
 * Sends CompleteStatusParams through the inherited ApiRequestUseCase and decodes the reply as
 * SlothWish1, with ApiErrorPayload as the error shape. Each public method wraps the params in
 * RequestParams tagged "CompleteStatusRequest". It then hands them to
 * usingMasterTokenRequestUseCase.runRequest, whose request lambda runs the inherited execute.
 */
package com.yandex.passport.data.network

import com.bumptech.glide.c_2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.network.ErrorResponse as ApiErrorPayload
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.RequestParams
import com.yandex.passport.data.network.core.UsingMasterTokenRequestUseCase
import com.yandex.passport.internal.network.BackendReporter
import response.RemoteCommandService as SerializingTransformer

/**
 * The response transformer is built here from SlothWish1's serializer and the error payload's
 * serializer, not injected by the caller.
 */
internal class CompleteStatusRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: CompleteStatusRequestFactory,
    private val usingMasterTokenRequestUseCase: UsingMasterTokenRequestUseCase
) : ApiRequestUseCase<CompleteStatusParams, SlothWish1>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase,
    SerializingTransformer(SlothWish1.serializer(), ApiErrorPayload.serializer()),
    c_2(7)
) {

    /**
     * The source string goes with every call, so the two methods below look alike to anything
     * reading that tag.
     */
    suspend fun sendCompleteStatus(params: CompleteStatusParams) = usingMasterTokenRequestUseCase.runRequest(
        RequestParams(
            param = params,
            source = "CompleteStatusRequest",
            request = {
                execute(it)
            }
        )
    )

    /**
     * Builds exactly the same RequestParams as sendCompleteStatus, so the suffix alone changes
     * nothing about how it runs.
     */
    suspend fun sendCompleteStatusAsync(params: CompleteStatusParams) = usingMasterTokenRequestUseCase.runRequest(
        RequestParams(
            param = params,
            source = "CompleteStatusRequest",
            request = { execute(it) }
        )
    )
}
