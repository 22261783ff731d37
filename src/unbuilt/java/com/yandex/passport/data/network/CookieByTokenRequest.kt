package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.NetworkResponse
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ConfigurableApiRequest
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.BackendReporter
import transform.SerializedResponseTransformer

/**
 * Bodies are parsed by a SerializedResponseTransformer built from the CookiesResult and
 * NetworkResponse serializers. GetCookieByTokenRequest is passed as this request's label.
 */
class CookieByTokenRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    private val requestFactory: CookieByTokenRequestFactory,
    masterTokenTombstoneManager: NetworkMarker
) : ConfigurableApiRequest<CookieByTokenRequestParams, CookiesResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    SerializedResponseTransformer(CookiesResult.serializer(), NetworkResponse.serializer()),
    com.bumptech.glide.c_2(7),
    masterTokenTombstoneManager,
    "GetCookieByTokenRequest",
    1
) {
    /**
     * Returns the injected factory, so building the request is left entirely to
     * CookieByTokenRequestFactory.
     */
    override fun requestFactory(): RequestFactory<CookieByTokenRequestParams> =
        requestFactory
}
