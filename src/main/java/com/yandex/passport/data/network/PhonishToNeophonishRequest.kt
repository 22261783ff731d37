/*
 * Declares a request that takes master-token parameters through the tombstone-aware base and
 * decodes a StatusResult. It adds no behaviour of its own: the factory builds the call, and the
 * base class runs it with the dispatchers, HTTP use case, reporter, serializer, marker and name
 * string it is given.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.models.StatusResult
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.data.network.core.TokenProvider
import com.yandex.passport.data.network.core.TombstoneAwareApiRequest
import com.yandex.passport.internal.network.BackendReporter

/**
 * It overrides nothing, so any reporting is whatever the base class does with the reporter it
 * receives.
 */
internal class PhonishToNeophonishRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: PhonishToNeophonishRequestFactory,
    masterTokenTombstoneManager: NetworkMarker,
) : TombstoneAwareApiRequest<MasterTokenParams, StatusResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    StatusResult.serializer(),
    masterTokenTombstoneManager,
    "PhonishToNeophonishRequest",
)
