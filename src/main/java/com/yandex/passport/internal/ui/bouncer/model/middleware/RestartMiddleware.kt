/*
 * Routes the bouncer's router actions, together with the store's state flow, into a
 * RestartActorFunction and returns the flow that call builds.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Implements Middleware rather than Middleware2, so its process also receives the store's state as
 * a StateFlow.
 */
internal class RestartMiddleware : Middleware<RouterState, RouterWish, RouterAction, RouterLabel> {

    /**
     * Work goes to RestartActor, which receives this middleware.
     */
    override fun process(actions: Flow<RouterAction>, state: StateFlow<RouterState>): Flow<*> {
        return a7.l0_2.L(
            bd.G_2(actions, 13),
            state,
            RestartActorFunction(this, null)
        )
    }
}
