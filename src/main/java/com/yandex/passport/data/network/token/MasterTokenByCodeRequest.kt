package com.yandex.passport.data.network.token

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ApiResult
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.data.network.ErrorResponse
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.RequestExecutor
import com.yandex.passport.internal.network.BackendReporter
import response.RemoteCommandService

/**
 * A master token for an authorization code (`GetMasterTokenByCodeUseCase`): the answer decodes as
 * [OAuthTokenResult] or the backend's error, and the token becomes a [MasterToken].
 */
internal class MasterTokenByCodeRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: MasterTokenByCodeRequestFactory
) : ApiRequestUseCase<MasterTokenByCodeParams, MasterToken>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase,
    RemoteCommandService(OAuthTokenResult.serializer(), ErrorResponse.serializer()),
    MasterTokenTransformer
)

/** A master token for a device code (`GetMasterTokenByDeviceCodeUseCase`), as [MasterTokenByCodeRequest]. */
internal class MasterTokenByDeviceCodeRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: MasterTokenByDeviceCodeRequestFactory
) : ApiRequestUseCase<MasterTokenByDeviceCodeParams, MasterToken>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase,
    RemoteCommandService(OAuthTokenResult.serializer(), ErrorResponse.serializer()),
    MasterTokenTransformer
)

/** A master token for a web session's cookies (`AuthByCookieUseCase`), as [MasterTokenByCodeRequest]. */
internal class MasterTokenByCookieRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: MasterTokenByCookieRequestFactory
) : ApiRequestUseCase<MasterTokenByCookieParams, MasterToken>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase,
    RemoteCommandService(OAuthTokenResult.serializer(), ErrorResponse.serializer()),
    MasterTokenTransformer
)

/** The token of a decoded answer as a [MasterToken]; an error body is thrown as the library's PassportException. */
internal object MasterTokenTransformer : RequestExecutor {
    override fun execute(request: Any?, result: ApiResult<*, *>): Any? = when (result) {
        is ApiResult.Ok<*, *> -> MasterToken((result.value as OAuthTokenResult).getToken())
        is ApiResult.Error<*, *> -> throw PassportException(result.error.result.message)
        else -> throw IllegalStateException("Unknown result $result")
    }
}
