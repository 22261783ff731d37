package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.NetworkClient
import com.yandex.passport.common.network.RequestBuilder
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
 * Asks the environment's backend for the account's phone number; its answer decoded and turned into the value
 * by the two transformers the factory pairs with it; the graph's result transformer is kept beside them (the
 * merged factory `data/network/DependencyFactory` builds it, kind 11; nothing calls it). Its params are the
 * environment alone and its answer a JSON object, as no caller shows more; the path is this build's.
 */
internal class PhoneNumberRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: NetworkClient,
    backendReporter: NetworkConfig,
    responseTransformer: AccountRequestFactory,
    answerTransformer: RequestExecutor,
    override val requestFactory: PhoneNumberRequestFactory,
    private val resultTransformer: RequestExecutor,
) : ApiRequestUseCase<EnvironmentParams, JsonObject>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    answerTransformer
)

/** Builds the request of [PhoneNumberRequest]: a GET of `/1/bundle/phone/` on the environment's backend. */
internal class PhoneNumberRequestFactory(
    private val baseUrlProvider: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery,
) : RequestFactory<EnvironmentParams> {

    override suspend fun createRequest(params: EnvironmentParams): Request {
        val request = RequestBuilder(baseUrlProvider.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/bundle/phone/")
        commonBackendQuery.perform(request)
        return request.build()
    }
}
