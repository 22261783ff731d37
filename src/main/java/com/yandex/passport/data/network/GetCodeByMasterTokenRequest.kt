package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.data.network.core.TombstoneAwareApiRequest
import com.yandex.passport.internal.network.BackendReporter

/**
 * Responses decode as ExpiringStatusResponse. The tombstone manager and the fixed tag are handed
 * to TombstoneAwareApiRequest.
 */
internal class GetCodeByMasterTokenRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: GetCodeByMasterTokenRequestFactory,
    masterTokenTombstoneManager: NetworkMarker
) : TombstoneAwareApiRequest<ClientCredentialsParams, ExpiringStatusResponse>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase, ExpiringStatusResponse.serializer(), masterTokenTombstoneManager, "GetCodeByMasterTokenRequest")
