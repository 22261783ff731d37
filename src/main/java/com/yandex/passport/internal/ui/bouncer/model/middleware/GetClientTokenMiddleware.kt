package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.data.network.ClientOrMasterTokenRequest
import com.yandex.passport.data.network.ClientTokenRequestParams
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.properties.PassportProperties2

/**
 * Written (in no file; `ActorMiddlewares.getClientToken` names it): the sign-in of a chosen account
 * ends with a token of the host's OAuth client for it, which the backend gives for the account's
 * master token ([request]). The host's client is the one [properties] hold for the account's
 * environment, in the form the host gave it (the library's decoding of it is in no file, and none is
 * written). A failure comes back as the request's own error.
 *
 * The library's `usecase/GetClientTokenUseCase` (a stored token first, then this request, then the
 * token stored and the push subscription started) would stand between; it waits for the accounts
 * core's token store and push pieces (README).
 */
internal class GetClientTokenMiddleware(
    private val properties: PassportProperties2,
    private val request: ClientOrMasterTokenRequest,
) {

    suspend fun getClientToken(account: PassportAccount): Result<ClientToken> {
        val environment = account.uid.environment
        val credentials = properties.credentialsFor(com.yandex.passport.api.Environment.valueOf(environment.name))
            ?: return Result.failure(ApiFailureException(com.yandex.passport.api.impl.Environment.from(environment.id)))
        val params = ClientTokenRequestParams(
            passportEnvironment = environment,
            uid = account.uid.value,
            masterToken = account.masterToken,
            clientId = credentials.encryptedId,
            clientSecret = credentials.encryptedSecret,
            ext1 = null,
            ext2 = null,
        )
        return request.runOnDispatcher(params).map { ClientToken(it.access_token, credentials.clientId) }
    }
}
