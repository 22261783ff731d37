package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.BackendReporter

/**
 * The base class decodes successful bodies as UserInfoResponse, wrapped by userInfoTransform, and
 * error bodies as ErrorResponse.
 */
class ApiRequest2(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    resultTransformer: ResultTransformer,
    private val requestFactory: SomeRequestFactory
) : ApiRequestUseCase(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    cb.f_2(userInfoTransform(UserInfoResponse.serializer()), ErrorResponse.serializer()),
    resultTransformer
) {

    /**
     * Requests come from the injected factory rather than the base class.
     */
    override fun getRequestFactory(): RequestFactory = requestFactory

}
