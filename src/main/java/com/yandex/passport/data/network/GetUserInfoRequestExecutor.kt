/*
 * Fetches user info as a RegTrack by wrapping this executor's own invoke call in RequestParams and
 * passing it to UsingMasterTokenRequestUseCase, which returns a kotlin.Result. The base
 * ApiRequestUseCase receives the dispatchers, reporter, HTTP use case and both transformers, while
 * requestFactory is supplied here as an override.
 */
package com.yandex.passport.data.network

import app.network.mapper.ApiResultAdapter
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.data.network.core.RequestParams
import com.yandex.passport.data.network.core.UsingMasterTokenRequestUseCase
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.data.network.ResponseWrapper as RegTrack

internal class GetUserInfoRequestExecutor(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    responseTransformer: ResponseConverter,
    resultTransformer: ApiResultAdapter,
    override val requestFactory: GetUserInfoRequestFactory,
    private val usingMasterTokenRequestUseCase: UsingMasterTokenRequestUseCase
) : ApiRequestUseCase<TokenRequestParams, RegTrack>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    resultTransformer
) {

    /**
     * The lambda defers invoke(params), so the master-token use case decides when the request
     * runs; source tags it as GetUserInfoRequest.
     */
    suspend fun requestUserInfoAsync(params: TokenRequestParams): kotlin.Result<RegTrack> {

        val requestParams = RequestParams(
            param = params,
            source = "GetUserInfoRequest",
            request = { invoke(params) }
        )

        return usingMasterTokenRequestUseCase(requestParams)
    }

    /**
     * Builds the same RequestParams as requestUserInfoAsync, so both entry points give the same
     * result for the same params.
     */
    suspend fun performRequest(params: TokenRequestParams): kotlin.Result<RegTrack> {

        val requestParams = RequestParams(
            param = params,
            source = "GetUserInfoRequest",
            request = { invoke(params) }
        )

        return usingMasterTokenRequestUseCase(requestParams)
    }

}
