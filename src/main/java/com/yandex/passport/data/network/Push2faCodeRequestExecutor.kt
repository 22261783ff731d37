/*
 * Requests a push 2FA code by configuring TombstoneAwareApiRequest with its factory and
 * NetworkMarker, and decodes each response body into Push2faCodeResult.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.data.network.core.TombstoneAwareApiRequest
import com.yandex.passport.internal.network.BackendReporter

/**
 * requestType names this request GetPush2faCodeRequest, and responseSerializer binds the generic
 * result type to the serializer generated for Push2faCodeResult.
 */
internal class Push2faCodeRequestExecutor(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: Push2faCodeRequestFactory,
    masterTokenTombstoneManager: NetworkMarker
) : TombstoneAwareApiRequest<MasterTokenParams3, Push2faCodeResult>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseSerializer = Push2faCodeResult.serializer(),
    masterTokenTombstoneManager = masterTokenTombstoneManager,
    requestType = "GetPush2faCodeRequest"
)
