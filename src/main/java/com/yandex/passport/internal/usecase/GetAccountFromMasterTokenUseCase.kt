/*
 * Exchanges a master token for a token through a client-token request and wraps the result in
 * MasterToken. The request params are built from the mapped environment, the location id, the
 * master token, the client id and secret, and two extra params from PassportProperties. The
 * response is turned first into a ClientToken and then into a MasterToken.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.network.ClientOrMasterTokenRequest
import com.yandex.passport.data.network.ClientTokenRequestParams
import com.yandex.passport.internal.credentials.ClientCredentials as Credentials
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.PassportProperties2 as PassportProperties

internal class GetAccountFromMasterTokenUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val properties: PassportProperties,
    private val getMasterTokenByMasterTokenRequest: ClientOrMasterTokenRequest,
    private val environmentDataMapper: EnvironmentDataMapper
) : UseCase<MasterTokenParams, MasterToken>(coroutineDispatchers.io) {
    override suspend fun execute(parameters: MasterTokenParams): Result<MasterToken> {
        return createAccount(parameters)
    }

    private suspend fun createAccount(p: MasterTokenParams): Result<MasterToken> {
        // When the credentials are not ClientCredentials, this cast throws ClassCastException
        // before any request is made, and that exception is not wrapped in a Result.
        val credentials = p.credentials as Credentials

        val params = ClientTokenRequestParams(
            environmentDataMapper.map(p.environment),
            p.locationId,
            p.masterToken,
            credentials.clientId,
            credentials.clientSecret,
            properties.extraParam1,
            properties.extraParam2
        )
        // A failed request stays a failed Result, and mapCatching also catches any throw while the
        // ClientToken is built.
        return getMasterTokenByMasterTokenRequest.runOnDispatcher(params)
            .mapCatching { clientToken ->
                ClientToken(clientToken.access_token, credentials.clientId)
            }
            .map { masterToken ->
                MasterToken(masterToken.value.takeIf { !it.isNullOrEmpty() && it != "-" })
            }
    }

    companion object {
        /** The request in its static form, as the suspended call's frame re-enters it. */
        @JvmStatic
        @JvmName("createAccount")
        suspend fun createAccount(useCase: GetAccountFromMasterTokenUseCase, params: MasterTokenParams): Result<MasterToken> =
            useCase.createAccount(params)
    }
}
