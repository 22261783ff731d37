package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.data.network.core.TombstoneAwareApiRequest
import com.yandex.passport.internal.network.BackendReporter
import kotlinx.serialization.json.JsonObject

/**
 * R8's `data.network.k5_2`, which `app/routing/ServiceProviderFactory` 3 makes over its request factory
 * [e5_2] and the master token tombstone manager, in the shape of the built tombstone-aware requests. What it
 * asks and answers nothing here shows: its params are taken as a master token's, its answer as plain JSON. Nothing
 * makes selector 3.
 */
internal class k5_2(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: e5_2,
    masterTokenTombstoneManager: NetworkMarker
) : TombstoneAwareApiRequest<MasterTokenParams, JsonObject>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    JsonObject.serializer(),
    masterTokenTombstoneManager,
    null
)
