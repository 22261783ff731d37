package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.NetworkClient
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.NetworkConfig
import kotlinx.serialization.json.JsonObject
import okhttp3.Request
import response.RemoteCommandService

/**
 * The account chooser's request to the environment's backend (the merged factory
 * `DependencyFactory` builds it, kind 0; nothing calls it), built by [ChooserParams] and decoded by
 * the response transformer the factory hands in; the value is the decoded answer, an error body is
 * thrown (as [ProfileResponseMapper] does).
 */
internal class ChooserSuspendLambda(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: NetworkClient,
    backendReporter: NetworkConfig,
    override val requestFactory: ChooserParams,
    responseTransformer: RemoteCommandService<*, *>,
) : ApiRequestUseCase<EnvironmentParams, JsonObject>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    ProfileResponseMapper()
) {
    /** The decoded answer itself (a failure thrown), as the frame `common/network/SuspendContinuation` re-enters it. */
    @JvmName("execute")
    suspend fun executeValue(params: EnvironmentParams): JsonObject = execute(params).getOrThrow()
}

/** Builds the request of [ChooserSuspendLambda]: a GET of `/1/bundle/accounts/chooser/` on the environment's backend (the path this build's). */
internal class ChooserParams(
    private val baseUrlProvider: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery,
) : RequestFactory<EnvironmentParams> {

    override suspend fun createRequest(params: EnvironmentParams): Request {
        val request = RequestBuilder(baseUrlProvider.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/bundle/accounts/chooser/")
        commonBackendQuery.perform(request)
        return request.build()
    }
}
