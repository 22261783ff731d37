/*
 * Sends ClientCredentialsParams through TombstoneAwareApiRequest and decodes an
 * ExpiringStatusResponse. The base class also receives the tombstone manager and the source name
 * "GetCodeByMasterTokenRequest". Both entry points end in the inherited execute: execute(Params)
 * builds the params from the environment, master token, client id and client secret, while run
 * forwards ready-made params unchanged.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.data.network.core.TombstoneAwareApiRequest
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.network.BackendReporter

internal class GetCodeByMasterTokenRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: GetCodeByMasterTokenRequestFactory,
    masterTokenTombstoneManager: NetworkMarker
) : TombstoneAwareApiRequest<ClientCredentialsParams, ExpiringStatusResponse>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase, ExpiringStatusResponse.serializer(), masterTokenTombstoneManager, "GetCodeByMasterTokenRequest") {

    /** The code-by-uid performer's params: the account's environment and master token, the client asking. */
    data class Params(val environment: Environment, val masterToken: MasterToken, val credentials: ClientCredentials)

    /**
     * The second ClientCredentialsParams argument is 0L on every call through this overload, so
     * callers here cannot set it. Build ClientCredentialsParams yourself and call run to pass
     * another value.
     */
    suspend fun execute(params: Params): kotlin.Result<ExpiringStatusResponse> = execute(
        ClientCredentialsParams(params.environment, 0L, params.masterToken, params.credentials.clientId, params.credentials.clientSecret)
    )

    /** The request for [params] as `performer/AccountCredentialsCoroutine` runs it. */
    suspend fun run(params: ClientCredentialsParams): kotlin.Result<ExpiringStatusResponse> = execute(params)
}
