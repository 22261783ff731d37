package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.data.network.core.TombstoneAwareApiRequest
import com.yandex.passport.internal.network.BackendReporter

/**
 * Sends a stored account's authorization to a track (`internal/helper/AuthTrackHelper`'s
 * `sendAuthToTrackRequest`), authorized by its master token; the answer is the backend's status.
 */
internal class DeviceCodeUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: DeviceCodeUseCaseFactory,
    masterTokenTombstoneManager: NetworkMarker
) : TombstoneAwareApiRequest<TrackedParams, StatusResult>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase, StatusResult.serializer(),
    masterTokenTombstoneManager, "SendAuthToTrackRequest"
) {
    suspend fun executeRequest(params: TrackedParams): kotlin.Result<StatusResult> = execute(params)

    /** The same call under the name the frame `AccountSyncContinuation` re-enters. */
    @JvmName("requestDeviceCode")
    suspend fun requestDeviceCode(params: TrackedParams): kotlin.Result<StatusResult> = execute(params)
}
