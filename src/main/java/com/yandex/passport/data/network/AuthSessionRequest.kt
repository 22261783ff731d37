package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.RequestExecutor
import com.yandex.passport.internal.network.BackendReporter
import response.RemoteCommandService
import com.yandex.passport.data.network.ErrorResponse as ErrorData

/**
 * Starts a password sign-in's track for a login; the answer's track id is what the password is then
 * committed on (the merged factory `DependencyFactory` builds it, kind 3).
 */
internal class AuthSessionRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: AuthSessionRequestFactory,
    resultTransformer: RequestExecutor,
) : ApiRequestUseCase<AuthSessionParams, BiometricTrackInitResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    RemoteCommandService(BiometricTrackInitResult.serializer(), ErrorData.serializer()),
    resultTransformer
)
