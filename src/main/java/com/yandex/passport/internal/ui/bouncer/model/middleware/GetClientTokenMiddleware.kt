package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.usecase.AccountParams
import com.yandex.passport.internal.usecase.GetClientTokenUseCase

/**
 * Written (in no file; `ActorMiddlewares.getClientToken` names it): the sign-in of a chosen account
 * ends with a token of the host's OAuth client for it, from the library's [GetClientTokenUseCase]
 * (the stored token first, else the backend's for the account's master token, which is then stored
 * and the account's push subscription started). A failure comes back as the use case's own error.
 */
internal class GetClientTokenMiddleware(
    private val getClientTokenUseCase: GetClientTokenUseCase,
) {

    suspend fun getClientToken(account: PassportAccount): Result<ClientToken> = getClientTokenUseCase(AccountParams(account))
}
