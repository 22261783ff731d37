/*
 * Revokes a master token: ClientTokenRequest parameters go through RevokeRequestFactory and come
 * back as a StatusResult, with all request handling inherited from ConfigurableApiRequest.
 */
package com.yandex.passport.data.network

import com.bumptech.glide.c_2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.core.IntentFactory
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ConfigurableApiRequest
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.internal.network.BackendReporter

/**
 * The trailing name and 1 are positional, which Kotlin accepts only while every named argument
 * before them stays in its own position, so reorder with care.
 */
internal class RevokeMasterTokenRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    responseTransformer: c_2,
    resultTransformer: IntentFactory,
    override val requestFactory: RevokeRequestFactory,
    masterTokenTombstoneManager: NetworkMarker
) : ConfigurableApiRequest<ClientTokenRequest, StatusResult>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseTransformer = responseTransformer,
    resultTransformer = resultTransformer,
    masterTokenTombstoneManager = masterTokenTombstoneManager,
    "RevokeMasterTokenRequest",
    1
)
