package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.RequestExecutor
import com.yandex.passport.internal.network.BackendReporter
import kotlinx.serialization.json.JsonObject
import response.RemoteCommandService

/**
 * R8's `data.network.t_2`, which `app/routing/ServiceProviderFactory` 1 makes over its request factory [p_2]
 * and a result transformer, R8's `core.s_2`, read as the built requests' [RequestExecutor], a guess. What it
 * asks and answers nothing here shows: its params are taken as a master token's, its answer as plain JSON. Nothing
 * makes selector 1.
 */
internal class t_2(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: p_2,
    resultTransformer: RequestExecutor
) : ApiRequestUseCase<MasterTokenParams, JsonObject>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    RemoteCommandService(JsonObject.serializer(), ErrorResponse.serializer()),
    resultTransformer
)
