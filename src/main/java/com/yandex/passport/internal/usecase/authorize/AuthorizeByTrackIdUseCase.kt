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
 * Signs in with a track confirmed elsewhere (the API's sign-in by QR link,
 * `AuthorizeByTrackIdPerformer`, names it): the track is exchanged for a master token with the
 * host's client of its environment, as [AuthorizeByForwardTrackUseCase] does for a forwarded
 * track; the base saves the account.
 */
internal class AuthorizeByTrackIdUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    checkLocationIdUseCase: CheckLocationIdUseCase,
    fetchMasterAccountUseCase: FetchAndSaveModernAccountUseCase,
    private val getMasterTokenByTrackIdRequest: TrackIdMasterTokenRequest,
    private val masterCredentialsProvider: MasterCredentialsProvider,
    private val environmentDataMapper: EnvironmentDataMapper
) : AuthorizeUseCase<AuthorizeParams>(coroutineDispatchers, checkLocationIdUseCase, fetchMasterAccountUseCase) {

    override suspend fun fetchAccount(params: AuthorizeParams): Result<MasterToken> {
        val clientCredentials = masterCredentialsProvider.getClientCredentials(params.environment)
        return getMasterTokenByTrackIdRequest.execute(
            TrackTokenParams(
                environment = environmentDataMapper(params.environment),
                trackId = params.trackId,
                decryptedId = clientCredentials.clientId,
                decryptedSecret = clientCredentials.clientSecret
            )
        )
    }
}
