package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware2
import com.yandex.passport.internal.ui.bouncer.model.AccountSelected
import com.yandex.passport.internal.ui.bouncer.model.ErrorWithThrowable
import com.yandex.passport.internal.ui.bouncer.model.Success
import com.yandex.passport.internal.usecase.AccountParams
import com.yandex.passport.internal.usecase.GetClientTokenUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The sign-in of a selected account ([AccountSelected]) ends with a token of the host's OAuth
 * client for it, from the library's [GetClientTokenUseCase] (the stored token first, else the
 * backend's for the account's master token, which is then stored and the account's push
 * subscription started): [Success]; a failure is the bouncer's error, tagged by this actor, with
 * the use case's own error (`ActorMiddlewares.getClientToken` names it).
 */
internal class GetClientTokenMiddleware(
    private val getClientTokenUseCase: GetClientTokenUseCase,
) : Middleware2<RouterState, Any, Any, RouterLabel> {

    override fun process(actions: Flow<Any>): Flow<Any> = actions.mapNotNull { action ->
        if (action !is AccountSelected) return@mapNotNull null
        val account = action.modernAccount
        getClientTokenUseCase(AccountParams(account)).fold(
            { Success(account, it, action.loginAction) },
            { ErrorWithThrowable("GetClientTokenActor", it.message ?: it.toString(), it) }
        )
    }
}
