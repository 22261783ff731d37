package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.RequestExecutor
import response.RemoteCommandService
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.BackendReporter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request

/**
 * The environment's single sign-on config (the config refresher, `internal/config/ConfigRefresher`, names
 * it), the apps that share accounts with this one, each package by its certificate's fingerprint
 * ([SsoConfigResult.ssoApps]); the merged [SwitchingProvider] builds it (kind 19).
 */
internal class SsoConfigRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: SsoConfigRequestFactory,
    resultTransformer: RequestExecutor,
) : ApiRequestUseCase<EnvironmentParams, SsoConfigResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    RemoteCommandService(SsoConfigResult.serializer(), ErrorResponse.serializer()),
    resultTransformer
)

/** The answer of [SsoConfigRequest]. */
@Serializable
internal data class SsoConfigResult(
    @SerialName("sso_apps") val ssoApps: Map<String, String> = emptyMap(),
)

/**
 * Builds the request of [SsoConfigRequest]: a GET of the config from the environment's backend. The
 * path is this build's.
 */
internal class SsoConfigRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<EnvironmentParams> {

    override suspend fun createRequest(params: EnvironmentParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/sso/config/")
        commonBackendQuery.perform(request)
        return request.build()
    }
}
