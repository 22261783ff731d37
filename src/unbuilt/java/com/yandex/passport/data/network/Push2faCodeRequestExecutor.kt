package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.data.network.core.TombstoneAwareApiRequest
import com.yandex.passport.internal.network.BackendReporter

/**
 * The base class parses responses with Push2faCodeResult.serializer() and takes the tombstone
 * manager and the "GetPush2faCodeRequest" tag.
 */
internal class Push2faCodeRequestExecutor(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    private val requestFactory: Push2faCodeRequestFactory,
    masterTokenTombstoneManager: NetworkMarker
) : TombstoneAwareApiRequest<Push2faCodeResult>(
    dispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    resultSerializer = Push2faCodeResult.serializer(),
    tombstoneManager = masterTokenTombstoneManager,
    tag = "GetPush2faCodeRequest"
) {

    /**
     * This subclass supplies only the injected request factory.
     */
    override fun getRequestFactory(): RequestFactory {
        return requestFactory
    }

}
