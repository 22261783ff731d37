/*
 * Builds an authorization request that spends a master token, passing the shared tombstone-aware
 * request base its collaborators, the result serializer and a fixed name string.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.data.network.core.TombstoneAwareApiRequest
import com.yandex.passport.internal.network.BackendReporter

/**
 * The base constructor takes the reporter before the HTTP use case, so this constructor's
 * arguments are passed on in a different order.
 */
internal class AuthorizeByXTokenRequest internal constructor(
        coroutineDispatchers: CoroutineDispatchers,
        okHttpRequestUseCase: OkHttpRequestUseCase,
        backendReporter: BackendReporter,
        override val requestFactory: IntWrapper,
        masterTokenTombstoneManager: NetworkMarker
) : TombstoneAwareApiRequest<MasterTokenParams, AuthorizeByXTokenResult>(
        coroutineDispatchers, backendReporter, okHttpRequestUseCase, AuthorizeByXTokenResult.serializer(),
        masterTokenTombstoneManager, "AuthorizeByXTokenRequest"
)
