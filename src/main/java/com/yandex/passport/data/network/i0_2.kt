package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.data.network.core.TombstoneAwareApiRequest
import com.yandex.passport.internal.network.BackendReporter
import kotlinx.serialization.json.JsonObject

/**
 * R8's `data.network.i0_2`, which `app/routing/ServiceProviderFactory` 2 makes over its request factory
 * [d0_2] and the master token tombstone manager, in the shape of the built tombstone-aware requests. What it
 * asks and answers nothing here shows: its params are taken as a master token's, its answer as plain JSON. Nothing
 * makes selector 2.
 */
internal class i0_2(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: d0_2,
    masterTokenTombstoneManager: NetworkMarker
) : TombstoneAwareApiRequest<MasterTokenParams, JsonObject>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    JsonObject.serializer(),
    masterTokenTombstoneManager,
    null
)
