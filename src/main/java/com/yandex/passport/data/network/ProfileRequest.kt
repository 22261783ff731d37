package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ApiResult
import com.yandex.passport.common.network.NetworkClient
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.data.network.core.AccountRequestFactory
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestExecutor
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.NetworkConfig
import kotlinx.serialization.json.JsonObject
import okhttp3.Request
import okhttp3.Response
import response.RemoteCommandService

/**
 * Asks the environment's backend for the account's profile; [ProfileResponseMapper] both decodes
 * the answer and turns it into the value (the merged factory `DependencyFactory` builds it, kind
 * 10; nothing calls it). Params the environment alone, answer a JSON object, as no caller shows
 * more; the path is this build's.
 */
internal class ProfileRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: NetworkClient,
    backendReporter: NetworkConfig,
    override val requestFactory: ProfileRequestFactory,
    responseMapper: ProfileResponseMapper,
) : ApiRequestUseCase<EnvironmentParams, JsonObject>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseMapper,
    responseMapper
)

/** Builds the request of [ProfileRequest]: a GET of `/1/bundle/account/profile/` on the environment's backend. */
internal class ProfileRequestFactory(
    private val baseUrlProvider: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery,
) : RequestFactory<EnvironmentParams> {

    override suspend fun createRequest(params: EnvironmentParams): Request {
        val request = RequestBuilder(baseUrlProvider.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/bundle/account/profile/")
        commonBackendQuery.perform(request)
        return request.build()
    }
}

/**
 * The profile's answer: decoded as a JSON object or the backend's error body; the value is the
 * object, an error body is thrown as the library's [PassportException].
 */
internal class ProfileResponseMapper : AccountRequestFactory, RequestExecutor {

    override fun createRequest(response: Response): ApiResult<*, *> =
        RemoteCommandService(JsonObject.serializer(), ErrorResponse.serializer()).createRequest(response)

    override fun execute(request: Any?, result: ApiResult<*, *>): Any? = when (result) {
        is ApiResult.Ok<*, *> -> result.value
        is ApiResult.Error<*, *> -> throw PassportException(result.error.result.message)
        else -> throw IllegalStateException("Unknown result $result")
    }
}
