package com.yandex.passport.data.network.core

import com.bumptech.glide.c_2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.network.ErrorResponse as ErrorData
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.internal.network.BackendReporter
import response.RemoteCommandService
import kotlinx.serialization.KSerializer as SerializerBase

/**
 * Request taking a [TokenProvider] argument; after a successful response its token is
 * passed on to the master token tombstone manager.
 */
internal abstract class TombstoneAwareApiRequest<P, T>(
    coroutineDispatchers: CoroutineDispatchers,
    backendReporter: BackendReporter,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    responseSerializer: SerializerBase<T>,
    masterTokenTombstoneManager: NetworkMarker,
    requestType: String?
) : ConfigurableApiRequest<P, T>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    RemoteCommandService(responseSerializer, ErrorData.serializer()),
    c_2(7),
    masterTokenTombstoneManager,
    requestType,
    1
)
