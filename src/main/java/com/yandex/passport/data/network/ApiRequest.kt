package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.DefaultSerializerApiRequest
import com.yandex.passport.internal.network.BackendReporter

/**
 * Asks whether a profile exists (ProfileExistsByTokenExecutor); its answer's serializer is the
 * only converter given to the base class.
 */
internal class ApiRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: ProfileExistsByTokenExecutor
) : DefaultSerializerApiRequest<ProfileExistsParams, ProfileExistsResponse>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    ProfileExistsResponse.serializer()
)
