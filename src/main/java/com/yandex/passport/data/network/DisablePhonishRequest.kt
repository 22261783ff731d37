/*
 * Wires the request that disables a phonish account: MasterTokenParams go to
 * DisablePhonishRequestFactory for building, and the response body is decoded with
 * DisablePhonishResult's serializer.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.data.network.core.TombstoneAwareApiRequest
import com.yandex.passport.internal.network.BackendReporter

/**
 * Sending and error handling are left to TombstoneAwareApiRequest, which is given the
 * NetworkMarker and the label "DisablePhonishRequest". The base class takes backendReporter before
 * okHttpRequestUseCase, unlike this constructor.
 */
internal class DisablePhonishRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: DisablePhonishRequestFactory,
    masterTokenTombstoneManager: NetworkMarker
) : TombstoneAwareApiRequest<MasterTokenParams, DisablePhonishResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    DisablePhonishResult.serializer(),
    masterTokenTombstoneManager,
    "DisablePhonishRequest"
)
