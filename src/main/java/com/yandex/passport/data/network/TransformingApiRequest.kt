package com.yandex.passport.data.network

import com.yandex.passport.common.core.IntentFactory
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.DefaultSerializerApiRequest
import com.yandex.passport.internal.network.BackendReporter

/**
 * The backend's remote config for an environment (the config refresher's request): the params are
 * EnvironmentParams, the answer RemoteConfig. The IntentFactory fills the converter slot of the base
 * class.
 */
internal class TransformingApiRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    responseTransformer: IntentFactory,
    override val requestFactory: AccountSelection
) : DefaultSerializerApiRequest<EnvironmentParams, RemoteConfig>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer
)
