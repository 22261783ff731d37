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
 * Asks the environment's backend for a token validated; its answer decoded by the transformer the factory
 * pairs with it (the merged factory `data/network/DependencyFactory` builds it, kind 18; nothing calls it).
 * Its params are the environment alone and its answer a JSON object, as no caller shows more; the path is
 * this build's.
 */
internal class TokenValidationRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: NetworkClient,
    backendReporter: NetworkConfig,
    responseTransformer: AccountRequestFactory,
    override val requestFactory: TokenValidationRequestFactory,
    resultTransformer: RequestExecutor,
) : ApiRequestUseCase<EnvironmentParams, JsonObject>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    resultTransformer
)

/** Builds the request of [TokenValidationRequest]: a GET of `/1/token/validate/` on the environment's backend. */
internal class TokenValidationRequestFactory(
    private val baseUrlProvider: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery,
) : RequestFactory<EnvironmentParams>, AccountsUpdater {

    override suspend fun createRequest(params: EnvironmentParams): Request = checkToken(params)

    override suspend fun checkToken(params: EnvironmentParams): Request {
        val request = RequestBuilder(baseUrlProvider.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/token/validate/")
        commonBackendQuery.perform(request)
        return request.build()
    }
}
