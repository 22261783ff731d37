package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.data.network.core.TombstoneAwareApiRequest
import com.yandex.passport.internal.network.BackendReporter

/**
 * Takes only base-URL params. The reply must carry status, which DisablePhonishResult requires.
 * Calls are reported under "DisablePhonishRequest".
 */
internal class DisablePhonishRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    private val requestFactory: DisablePhonishRequestFactory,
    masterTokenTombstoneManager: NetworkMarker
) : TombstoneAwareApiRequest<BaseUrlProvider.Params, DisablePhonishResult, Unit>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    DisablePhonishResult.serializer(),
    masterTokenTombstoneManager,
    "DisablePhonishRequest"
) {
    /**
     * The type arguments must match the base class's BaseUrlProvider.Params and Unit.
     */
    override fun getRequestFactory(): RequestFactory<BaseUrlProvider.Params, Unit> = requestFactory
}
