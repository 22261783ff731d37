package com.yandex.passport.data.network

import app.network.mapper.ApiResultAdapter
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.data.network.core.RequestParams
import com.yandex.passport.data.network.core.UsingMasterTokenRequestUseCase
import com.yandex.passport.internal.network.BackendReporter

/**
 * Reads user info through the shared API request pipeline, with each call routed through
 * usingMasterTokenRequestUseCase.
 */
internal class GetUserInfoRequestExecutor(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    responseTransformer: ResponseConverter,
    resultTransformer: ApiResultAdapter,
    private val requestFactory: GetUserInfoRequestFactory,
    private val usingMasterTokenRequestUseCase: UsingMasterTokenRequestUseCase
) : ApiRequestUseCase<TokenRequestParams, RegTrack>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    resultTransformer
) {

    override fun getRequestFactory(): RequestFactory {
        return requestFactory
    }

    /**
     * Wraps params with the "GetUserInfoRequest" tag and hands them to
     * usingMasterTokenRequestUseCase.
     */
    override suspend fun requestUserInfoAsync(params: TokenRequestParams): RegTrack {

        // The lambda does not run here. It calls invoke(params) only when
        // usingMasterTokenRequestUseCase runs it.
        val requestParams = RequestParams(
            params = params,
            tag = "GetUserInfoRequest",
            usingMasterToken = { invoke(params) }
        )

        return usingMasterTokenRequestUseCase(requestParams)
    }

    /**
     * Builds the same tagged RequestParams as requestUserInfoAsync.
     */
    override suspend fun performRequest(params: TokenRequestParams): RegTrack {

        val requestParams = RequestParams(
            params = params,
            tag = "GetUserInfoRequest",
            usingMasterToken = { invoke(params) }
        )

        return usingMasterTokenRequestUseCase(requestParams)
    }

}
