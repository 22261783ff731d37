/*
 * Sets up an API request use case that takes SmsAuthParams and yields Unit. It decodes responses
 * with a PairSerializer built from the SmsCodeVerificationResult and ErrorResponse serializers.
 * The injected BiometricRequestFactory builds the outgoing request.
 */
package com.yandex.passport.data.network

import com.bumptech.glide.a_2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.ErrorResponse
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.BackendReporter
import response.RemoteCommandService as PairSerializer

internal class BackendRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    resultTransformer: a_2,
    private val factory: BiometricRequestFactory
) : ApiRequestUseCase<SmsAuthParams, Unit>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    PairSerializer(SmsCodeVerificationResult.serializer(), ErrorResponse.serializer()),
    resultTransformer
) {
    /**
     * Returns the same injected factory on every access, so the base class always builds its
     * requests from it.
     */
    override val requestFactory: RequestFactory<SmsAuthParams> get() = factory
}
