/*
 * Exchanges a device code for a master token as the fetchAccount step of AuthorizeUseCase. The
 * constructor passes the dispatchers and the two other use cases on to the base class.
 * fetchAccount uses only DeviceCodeParams.environment and deviceCode. Client credentials always
 * come from MasterCredentialsProvider.
 */
package com.yandex.passport.internal.usecase.authorize

internal class GetMasterTokenByDeviceCodeUseCase(
    coroutineDispatchers: com.yandex.passport.common.coroutine.CoroutineDispatchers,
    checkLocationIdUseCase: com.yandex.passport.internal.usecase.CheckLocationIdUseCase,
    fetchMasterAccountUseCase: com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase,
    private val getMasterTokenByDeviceCodeRequest: com.yandex.passport.data.network.token.MasterTokenByDeviceCodeRequest,
    private val environmentDataMapper: com.yandex.passport.internal.network.mappers.EnvironmentDataMapper,
    private val masterCredentialsProvider: com.yandex.passport.internal.credentials.MasterCredentialsProvider
) : com.yandex.passport.internal.usecase.AuthorizeUseCase<com.yandex.passport.internal.usecase.authorize.DeviceCodeParams>(
    coroutineDispatchers, checkLocationIdUseCase, fetchMasterAccountUseCase
) {
    /**
     * Both the credentials lookup and the request use params.environment. That value is already a
     * core Environment, so no coreEnvironment conversion happens before environmentDataMapper.
     */
    override suspend fun fetchAccount(params: com.yandex.passport.internal.usecase.authorize.DeviceCodeParams): Result<com.yandex.passport.common.account.MasterToken> {
        // There is no credentials override here, unlike the auth-code use case, so the provider is
        // the only source.
        val clientCredentials =
            masterCredentialsProvider.getClientCredentials(params.environment)
        // A single request carries the device code and client credentials. Its Result, success or
        // failure, is returned as is.
        return getMasterTokenByDeviceCodeRequest.execute(
            com.yandex.passport.data.network.token.MasterTokenByDeviceCodeParams(
                environment = environmentDataMapper(params.environment),
                deviceCode = params.deviceCode,
                clientId = clientCredentials.clientId,
                clientSecret = clientCredentials.clientSecret
            )
        )
    }

    /** The body under the name its suspended call's frame re-enters. */
    @JvmName("executeSuspend")
    suspend fun executeSuspend(params: com.yandex.passport.internal.usecase.authorize.DeviceCodeParams): Result<com.yandex.passport.common.account.MasterToken> = fetchAccount(params)
}
