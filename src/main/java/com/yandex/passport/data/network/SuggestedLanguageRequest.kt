package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.DefaultSerializerApiRequest
import com.yandex.passport.internal.network.BackendReporter

/**
 * The language the backend suggests for a sign-in track (`usecase/SuggestedLanguageUseCase`); the
 * answer decodes as [SuggestedLanguageResult].
 */
internal class SuggestedLanguageRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: SuggestedLanguageRequestFactory
) : DefaultSerializerApiRequest<SuggestedLanguageParams, SuggestedLanguageResult>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase, SuggestedLanguageResult.serializer()
)
