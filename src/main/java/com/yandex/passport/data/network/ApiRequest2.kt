package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.data.network.core.RequestExecutor as ResultTransformer
import response.RemoteCommandService as f_2
import com.yandex.passport.internal.network.BackendReporter

/**
 * A sign-in's request ([SomeRequestFactory] builds the one by password, with
 * `ByPasswordRequestData` and `AuthorizationResultData`). The base class decodes successful bodies as UserInfoResponse, wrapped by userInfoTransform, and
 * error bodies as ErrorResponse.
 */
internal class ApiRequest2<P, R>(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    resultTransformer: ResultTransformer,
    override val requestFactory: RequestFactory<P>
) : ApiRequestUseCase<P, R>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    f_2(UserInfoTransform(UserInfoResponse.serializer()), ErrorResponse.serializer()),
    resultTransformer
) {
    /** The request run as its caller names it: [runOnDispatcher]. */
    suspend fun run(params: P): kotlin.Result<R> = runOnDispatcher(params)
}
