package com.yandex.passport.data.network.token

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.NetworkClient
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.EnvironmentParams
import com.yandex.passport.data.network.core.AccountRequestFactory
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestExecutor
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.NetworkConfig
import kotlinx.serialization.json.JsonObject
import okhttp3.Request

/**
 * Asks the environment's backend for a token exchanged; its answer decoded by the transformer the factory
 * pairs with it (the merged factory `data/network/DependencyFactory` builds it, kind 17; nothing calls it).
 * Its params are the environment alone and its answer a JSON object, as no caller shows more; the path is
 * this build's.
 */
internal class TokenExchangeRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: NetworkClient,
    backendReporter: NetworkConfig,
    responseTransformer: AccountRequestFactory,
    override val requestFactory: TokenExchangeRequestFactory,
    resultTransformer: RequestExecutor,
) : ApiRequestUseCase<EnvironmentParams, JsonObject>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    resultTransformer
)

/** Builds the request of [TokenExchangeRequest]: a GET of `/1/token/exchange/` on the environment's backend. */
internal class TokenExchangeRequestFactory(
    private val baseUrlProvider: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery,
) : RequestFactory<EnvironmentParams>, CompletableMapper {

    override suspend fun createRequest(params: EnvironmentParams): Request = exchangeToken(params)

    override suspend fun exchangeToken(params: EnvironmentParams): Request {
        val request = RequestBuilder(baseUrlProvider.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/token/exchange/")
        commonBackendQuery.perform(request)
        return request.build()
    }
}
