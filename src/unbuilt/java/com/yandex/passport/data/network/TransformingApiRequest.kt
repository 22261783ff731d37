package com.yandex.passport.data.network

import com.yandex.passport.common.core.IntentFactory
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.DefaultSerializerApiRequest
import com.yandex.passport.internal.network.BackendReporter

/**
 * The body type MobileChallengeResponse differs from the result type IntentTransformer. The
 * IntentFactory fills the converter slot of the base class.
 */
internal class TransformingApiRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    responseTransformer: IntentFactory,
    override val requestFactory: AccountSelection
) : DefaultSerializerApiRequest<MobileChallengeResponse, IntentTransformer>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer
)
