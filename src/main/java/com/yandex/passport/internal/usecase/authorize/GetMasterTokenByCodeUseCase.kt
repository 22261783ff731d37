/*
 * Exchanges an authorization code for a master token as the fetchAccount step of AuthorizeUseCase.
 * The dispatchers, the location-id check and the account-fetching use case are only passed on to
 * the base class. fetchAccount first picks the client credentials, then sends the code, those
 * credentials, the mapped environment and the session id in one MasterTokenByCodeRequest. The
 * Result that request returns is passed back unchanged. executeSuspend is a second entry point
 * with the same body.
 */
package com.yandex.passport.internal.usecase.authorize

import converters.coreEnvironment

internal class GetMasterTokenByCodeUseCase(
    coroutineDispatchers: com.yandex.passport.common.coroutine.CoroutineDispatchers,
    checkLocationIdUseCase: com.yandex.passport.internal.usecase.CheckLocationIdUseCase,
    fetchMasterAccountUseCase: com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase,
    private val getMasterTokenByCodeRequest: com.yandex.passport.data.network.token.MasterTokenByCodeRequest,
    private val masterCredentialsProvider: com.yandex.passport.internal.credentials.MasterCredentialsProvider,
    private val environmentDataMapper: com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
) : com.yandex.passport.internal.usecase.AuthorizeUseCase<com.yandex.passport.internal.usecase.authorize.AuthCodeParams>(
    coroutineDispatchers, checkLocationIdUseCase, fetchMasterAccountUseCase
) {
    /**
     * Needs params.authCode for both the credentials lookup and the request. Any failure arrives
     * as the Result from execute; nothing here catches or wraps it.
     */
    override suspend fun fetchAccount(params: com.yandex.passport.internal.usecase.authorize.AuthCodeParams): Result<com.yandex.passport.common.account.MasterToken> {
        val credentials = params.credentials
        val authCode = params.authCode
        // Passport credentials given with the params win over the provider's ones for the code's environment.
        val clientCredentials =
            if (credentials is com.yandex.passport.internal.credentials.PassportCredentials) {
                // Rebuilds ClientCredentials from the encrypted id and secret, so both branches
                // give the request the same type.
                val passportClientCredentials = credentials.credentials
                val encryptedId = passportClientCredentials.encryptedId
                val encryptedSecret = passportClientCredentials.encryptedSecret
                com.yandex.passport.internal.credentials.ClientCredentials(encryptedId, encryptedSecret)
            } else {
                // Looks up credentials by the auth code's environment, not by any environment
                // stored on params.
                masterCredentialsProvider.getClientCredentials(authCode.environment)
            }
        // The auth code's environment goes through coreEnvironment before environmentDataMapper,
        // because the mapper here is called with the core Environment type.
        return getMasterTokenByCodeRequest.execute(
            com.yandex.passport.data.network.token.MasterTokenByCodeParams(
                environment = environmentDataMapper(authCode.environment.coreEnvironment),
                clientId = clientCredentials.clientId,
                clientSecret = clientCredentials.clientSecret,
                authCode = authCode.value,
                sessionId = params.sessionId
            )
        )
    }

    /** The body under the name its suspended call's frame re-enters. */
    @JvmName("executeSuspend")
    suspend fun executeSuspend(params: com.yandex.passport.internal.usecase.authorize.AuthCodeParams): Result<com.yandex.passport.common.account.MasterToken> = fetchAccount(params)
}
