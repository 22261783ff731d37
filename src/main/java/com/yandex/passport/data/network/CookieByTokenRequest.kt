/*
 * Defines a request that turns HostParams into a CookiesResult and adds no code of its own. It
 * only fixes the arguments handed to ConfigurableApiRequest: a response transformer built from the
 * CookiesResult and ErrorResponse serializers, the tag "GetCookieByTokenRequest", the marker and
 * the two fixed values. All execution behaviour comes from that base class.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.network.ErrorResponse as NetworkResponse
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ConfigurableApiRequest
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.BackendReporter
import response.RemoteCommandService as SerializedResponseTransformer

/**
 * The base class reads its factory through requestFactory, which here is the
 * CookieByTokenRequestFactory passed in.
 */
internal class CookieByTokenRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: CookieByTokenRequestFactory,
    masterTokenTombstoneManager: NetworkMarker
) : ConfigurableApiRequest<HostParams, CookiesResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    SerializedResponseTransformer(CookiesResult.serializer(), NetworkResponse.serializer()),
    com.bumptech.glide.c_2(7),
    masterTokenTombstoneManager,
    "GetCookieByTokenRequest",
    1
)
