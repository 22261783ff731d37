/*
 * Starts a track for a biometric session: ChooserMarkerExt builds the request, and the answer is
 * decoded as BiometricTrackInitResult, or an error body as ErrorResponse.
 */
package com.yandex.passport.data.network

import com.bumptech.glide.a_2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.network.ErrorResponse as ErrorData
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.internal.network.BackendReporter
import response.RemoteCommandService as ResponseSerializers

/**
 * Only the request factory is kept as a property; the dispatchers, reporter, HTTP client and
 * result transformer are passed straight to ApiRequestUseCase.
 */
internal class BiometricTrackInitRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: ChooserMarkerExt,
    resultTransformer: a_2
) : ApiRequestUseCase<BiometricSessionParams, BiometricTrackInitResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    ResponseSerializers(BiometricTrackInitResult.Companion.serializer(), ErrorData.Companion.serializer()),
    resultTransformer
)
