package com.yandex.passport.data.network

import com.bumptech.glide.a_2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.BackendReporter
import response.RemoteCommandService as ResponseSerializer

/**
 * Takes the track to poll (TrackPayloadParams). A success body is decoded as StatusResponse and an error body as
 * ErrorResponse.
 */
internal class ResultRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    resultTransformer: a_2,
    private val resultRequestFactory: ResultRequestFactory,
) : ApiRequestUseCase<TrackPayloadParams, StatusResponse>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    ResponseSerializer(StatusResponse.serializer(), ErrorResponse.serializer()),
    resultTransformer
) {

    /**
     * Hands the injected factory to the base class, which builds each request from it.
     */
    override val requestFactory: RequestFactory<TrackPayloadParams>
        get() = resultRequestFactory
}
