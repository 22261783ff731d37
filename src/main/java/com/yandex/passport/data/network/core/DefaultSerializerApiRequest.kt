/*
 * Lets a request subclass supply only its response handling. The primary constructor forwards the
 * dispatchers, reporter and HTTP use case to ApiRequestUseCase along with a fixed fifth argument
 * built here. The secondary constructor turns a bare KSerializer into the AccountRequestFactory
 * that the primary constructor expects.
 */
package com.yandex.passport.data.network.core

import com.bumptech.glide.c_2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.network.ErrorResponse as ErrorData
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.network.BackendReporter
import response.RemoteCommandService
import kotlinx.serialization.KSerializer as SerializerBase

/**
 * [ApiRequestUseCase] with the default result transformer; the serializer constructor
 * pairs the response serializer with the [ErrorData] serializer.
 */
internal abstract class DefaultSerializerApiRequest<P, T> constructor(
    coroutineDispatchers: CoroutineDispatchers,
    backendReporter: BackendReporter,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    responseTransformer: AccountRequestFactory
) : ApiRequestUseCase<P, T>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    c_2(7)
) {

    /**
     * Every instance built through this constructor gets its own RemoteCommandService, so error
     * bodies are decoded as ErrorData whatever T is.
     */
    constructor(
        coroutineDispatchers: CoroutineDispatchers,
        backendReporter: BackendReporter,
        okHttpRequestUseCase: OkHttpRequestUseCase,
        responseSerializer: SerializerBase<T>
    ) : this(
        coroutineDispatchers,
        backendReporter,
        okHttpRequestUseCase,
        RemoteCommandService(responseSerializer, ErrorData.serializer())
    )
}
