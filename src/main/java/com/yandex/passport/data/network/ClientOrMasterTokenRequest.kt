/*
 * Sets up a request that takes ClientTokenRequestParams and yields a ClientTokenResult. Every
 * collaborator from the constructor is passed to ConfigurableApiRequest unchanged. Only
 * requestFactory is kept as an overriding property. The request type label and mode 1 are fixed
 * here, so callers cannot vary them.
 */
package com.yandex.passport.data.network

import com.bumptech.glide.c_2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.AccountRequestFactory as a_2
import com.yandex.passport.data.network.core.ConfigurableApiRequest
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.internal.network.BackendReporter

/**
 * responseTransformer is typed by the a_2 alias, so any implementation of that interface, such as
 * ClockedResponseParser, can be supplied.
 */
internal class ClientOrMasterTokenRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    responseTransformer: a_2,
    resultTransformer: c_2,
    override val requestFactory: ClientOrMasterTokenRequestFactory,
    masterTokenTombstoneManager: NetworkMarker,
) : ConfigurableApiRequest<ClientTokenRequestParams, ClientTokenResult>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseTransformer = responseTransformer,
    resultTransformer = resultTransformer,
    masterTokenTombstoneManager = masterTokenTombstoneManager,
    requestType = "GetClientOrMasterTokenByMasterTokenRequest",
    mode = 1,
)
