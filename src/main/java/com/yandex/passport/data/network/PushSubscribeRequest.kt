/*
 * Wires the push subscription request: PushParams go to PushSubscribeRequestFactory for building,
 * and the response is decoded with StatusResult's serializer.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.models.StatusResult
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.data.network.core.TombstoneAwareApiRequest
import com.yandex.passport.internal.network.BackendReporter

/**
 * TombstoneAwareApiRequest performs the call, given the NetworkMarker and the label
 * "PushSubscribeRequest". The base class takes backendReporter before okHttpRequestUseCase.
 */
internal class PushSubscribeRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: PushSubscribeRequestFactory,
    masterTokenTombstoneManager: NetworkMarker
) : TombstoneAwareApiRequest<PushParams, StatusResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    StatusResult.serializer(),
    masterTokenTombstoneManager,
    "PushSubscribeRequest"
) {
}
