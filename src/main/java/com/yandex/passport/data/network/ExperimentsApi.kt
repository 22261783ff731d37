package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.DefaultSerializerApiRequest
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.BackendReporter
import okhttp3.Request

/**
 * The environment's experiments, `ExperimentsRequest` (named by its answer's serializer,
 * `ExperimentsRequestPassportSerializer`); the answer decodes as [ExperimentsResult] (the DI's
 * `di/module/MultiFeatureProvider` hands it to `ExperimentsProvider`).
 */
internal class ExperimentsApi(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: ExperimentsRequestFactory
) : DefaultSerializerApiRequest<EnvironmentParams, ExperimentsResult>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase, ExperimentsResult.serializer()
)

/**
 * Builds the request of [ExperimentsApi]: a GET to the environment's backend. The path is this
 * build's.
 */
internal class ExperimentsRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<EnvironmentParams> {

    override suspend fun createRequest(params: EnvironmentParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/experiments/")
        commonBackendQuery.perform(request)
        return request.build()
    }
}
