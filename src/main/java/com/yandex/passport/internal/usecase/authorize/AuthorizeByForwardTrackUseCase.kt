package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.network.token.TrackIdMasterTokenRequest
import com.yandex.passport.data.network.token.TrackTokenParams
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.usecase.AuthorizeUseCase
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase

/**
 * Signs in with a track another app forwarded (the auth-by-track screen and the API's
 * performer name it): the track is exchanged for a master token with the host's client of the
 * track's environment; the base saves the account.
 */
internal class AuthorizeByForwardTrackUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    checkLocationIdUseCase: CheckLocationIdUseCase,
    fetchMasterAccountUseCase: FetchAndSaveModernAccountUseCase,
    private val getMasterTokenByTrackIdRequest: TrackIdMasterTokenRequest,
    private val masterCredentialsProvider: MasterCredentialsProvider,
    private val environmentDataMapper: EnvironmentDataMapper
) : AuthorizeUseCase<TrackIdParams>(coroutineDispatchers, checkLocationIdUseCase, fetchMasterAccountUseCase) {

    override suspend fun fetchAccount(params: TrackIdParams): Result<MasterToken> {
        val clientCredentials = masterCredentialsProvider.getClientCredentials(params.environment)
        return getMasterTokenByTrackIdRequest.execute(
            TrackTokenParams(
                environment = environmentDataMapper(params.environment),
                trackId = params.trackId.value,
                decryptedId = clientCredentials.clientId,
                decryptedSecret = clientCredentials.clientSecret
            )
        )
    }

    /** The body under the name its suspended call's frame re-enters. */
    @JvmName("authorize")
    suspend fun authorize(params: TrackIdParams): Result<MasterToken> = fetchAccount(params)
}
