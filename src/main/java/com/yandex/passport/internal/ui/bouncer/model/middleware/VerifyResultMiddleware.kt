package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** A sign-in's result goes on to the store to be checked. Every other action is dropped. */
internal class VerifyResultMiddleware : Middleware2<RouterState, RouterWish, RouterAction, RouterLabel> {

    override fun process(actions: Flow<RouterAction>): Flow<RouterWish> = actions.mapNotNull {
        when (it) {
            is RouterAction.VerifyResult -> RouterStepWish(RouterActorType.SLOTH, it.action)
            else -> null
        }
    }
}
