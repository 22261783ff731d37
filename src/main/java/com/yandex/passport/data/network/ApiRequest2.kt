package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.models.AuthorizationResultData
import com.yandex.passport.data.network.core.RequestExecutor as ResultTransformer
import response.RemoteCommandService as f_2
import com.yandex.passport.internal.network.BackendReporter

/**
 * The base class decodes successful bodies as UserInfoResponse, wrapped by userInfoTransform, and
 * error bodies as ErrorResponse.
 */
internal class ApiRequest2(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    resultTransformer: ResultTransformer,
    override val requestFactory: SomeRequestFactory
) : ApiRequestUseCase<ByPasswordRequestData, AuthorizationResultData>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    f_2(UserInfoTransform(UserInfoResponse.serializer()), ErrorResponse.serializer()),
    resultTransformer
)
