package com.yandex.passport.data.network.token

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.core.ResultTransformer
import com.yandex.passport.common.network.ErrorResponse
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ConfigurableApiRequest
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.BackendReporter
import wrapper.RxWrapper

/**
 * Only the result transformer is injected. The response side is fixed here: success bodies decode
 * as OAuthTokenResult and error bodies as ErrorResponse.
 */
class TrackIdMasterTokenRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    resultTransformer: ResultTransformer,
    private val requestFactory: WebAmProperties,
    masterTokenTombstoneManager: NetworkMarker
) : ConfigurableApiRequest(coroutineDispatchers, backendReporter, okHttpRequestUseCase, RxWrapper(OAuthTokenResult.serializer(), ErrorResponse.serializer()), resultTransformer, masterTokenTombstoneManager, "GetMasterTokenByTrackIdRequest") {
    /**
     * Hands the injected WebAmProperties to the base class as its request factory.
     */
    override fun getRequestFactory(): RequestFactory = requestFactory
}
