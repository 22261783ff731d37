/*
 * Declares a country suggestion call that takes TrackPayloadParams and decodes the reply into
 * CountrySuggestionResponse.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.DefaultSerializerApiRequest
import com.yandex.passport.internal.network.BackendReporter

/**
 * Supplies only requestFactory and the generated CountrySuggestionResponse serializer. The other
 * dependencies go to the base class, with backendReporter placed before okHttpRequestUseCase.
 */
internal class CountrySuggestionRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: CountrySuggestionRequestFactory
) : DefaultSerializerApiRequest<TrackPayloadParams, CountrySuggestionResponse>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    CountrySuggestionResponse.serializer()
)
