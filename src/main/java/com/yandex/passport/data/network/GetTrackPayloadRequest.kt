/*
 * Fetches a TrackPayload through ConfigurableApiRequest, which receives the injected response and
 * result transformers, the tombstone manager, the source name and mode = 1. Both entry points
 * build MasterTokenParams3 as (environment, id, master token, string) and call the inherited
 * execute. invoke fills these from environmentData, uid, masterToken and trackId, and its
 * environment argument is not passed on. runOnDispatcher fills the same slots from environment,
 * locationId, masterToken and processTag.
 */
package com.yandex.passport.data.network

import com.bumptech.glide.c_2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.core.IntentFactory
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ConfigurableApiRequest
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.entities.TrackPayload

/**
 * Both transformers come from the caller, unlike the two requests above whose decoders are fixed
 * in their class. Decoding therefore depends on what the constructor is given.
 */
internal class GetTrackPayloadRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    responseTransformer: c_2,
    resultTransformer: IntentFactory,
    override val requestFactory: GetTrackPayloadRequestFactory,
    masterTokenTombstoneManager: NetworkMarker
) : ConfigurableApiRequest<MasterTokenParams3, TrackPayload>(coroutineDispatchers, backendReporter, okHttpRequestUseCase, responseTransformer, resultTransformer, masterTokenTombstoneManager, "GetTrackPayloadRequest", mode = 1) {

    /** The request as `GetTrackPayloadPerformer` calls it: the account's environment (and its data), uid, the track and the master token. */
    suspend operator fun invoke(
        environment: com.yandex.passport.common.core.Environment,
        environmentData: com.yandex.passport.common.core.Environment,
        uid: Long,
        trackId: String,
        masterToken: com.yandex.passport.common.account.MasterToken,
    ): kotlin.Result<TrackPayload> = execute(MasterTokenParams3(environmentData, uid, masterToken, trackId))

    /** The request for [params] (`performer/NetworkRequestCoroutine`), the asking package in the track's place. */
    suspend fun runOnDispatcher(params: MasterTokenRequestParams): kotlin.Result<TrackPayload> =
        execute(MasterTokenParams3(params.environment, params.locationId, params.masterToken, params.processTag))
}

