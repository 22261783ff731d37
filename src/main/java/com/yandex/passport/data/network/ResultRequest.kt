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

    /**
     * Polls a track once (a magic link's or a QR code's): its state as the backend gives it, kept in
     * [pollingStorage]. Unless [ignoreProgressCheck], a track still in progress is a failure. The
     * state texts are this build's ("processing" while it waits; any other: confirmed).
     */
    suspend fun pollTrack(
        trackId: com.yandex.passport.internal.entities.TrackId,
        localePure: String?,
        ignoreProgressCheck: Boolean,
        pollingStorage: com.yandex.passport.internal.link_auth.PollingStorage,
        reporter: com.yandex.passport.internal.report.reporters.FeatureGatedReporter,
        environmentDataMapper: com.yandex.passport.internal.network.mappers.EnvironmentDataMapper,
    ): kotlin.Result<TrackResult> = runOnDispatcher(TrackPayloadParams(environmentDataMapper.map(trackId.environment), trackId.value)).mapCatching { response ->
        val state = if (response.state == "processing") ProcessingState else ConfirmedState
        pollingStorage.save(response.trackId, state)
        if (!ignoreProgressCheck && state == ProcessingState) throw IllegalStateException("Track ${response.trackId} is in progress")
        TrackResult(response.trackId, state)
    }
}
