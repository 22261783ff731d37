package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** The masters to make a profile for go on to the store. Every other action is dropped. */
internal class CreateProfileMiddleware : Middleware2<RouterState, RouterWish, RouterAction, RouterLabel> {

    override fun process(actions: Flow<RouterAction>): Flow<RouterWish> = actions.mapNotNull {
        when (it) {
            is RouterAction.CreateProfile -> RouterStepWish(RouterActorType.USER, it.action)
            else -> null
        }
    }
}
