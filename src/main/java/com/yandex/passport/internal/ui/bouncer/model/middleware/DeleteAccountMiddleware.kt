package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** An account to delete goes on to the store. Every other action is dropped. */
internal class DeleteAccountMiddleware : Middleware2<RouterState, RouterWish, RouterAction, RouterLabel> {

    override fun process(actions: Flow<RouterAction>): Flow<RouterWish> = actions.mapNotNull {
        when (it) {
            is RouterAction.DeleteAccount -> RouterStepWish(RouterActorType.USER, it.action)
            else -> null
        }
    }
}
