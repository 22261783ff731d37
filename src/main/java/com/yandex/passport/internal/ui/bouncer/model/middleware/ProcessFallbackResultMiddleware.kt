package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** A fallback screen's result goes on to the store as the user's step. Every other action is dropped. */
internal class ProcessFallbackResultMiddleware : Middleware2<RouterState, RouterWish, RouterAction, RouterLabel> {

    override fun process(actions: Flow<RouterAction>): Flow<RouterWish> = actions.mapNotNull {
        when (it) {
            is RouterAction.ProcessFallback -> RouterStepWish(RouterActorType.USER, it.action)
            else -> null
        }
    }
}

/** The name the middlewares' bundle gives it. */
internal typealias FallbackResultMiddleware = ProcessFallbackResultMiddleware
