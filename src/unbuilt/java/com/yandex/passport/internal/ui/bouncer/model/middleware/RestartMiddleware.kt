package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class RestartMiddleware : Middleware {

    /**
     * Work goes to RestartActor, which receives this middleware.
     */
    override fun act(actions: Flow<*>, state: StateFlow<*>): N2.o_2 {
        return a7.l0_2.L(
            bd.G_2(actions, 13),
            state,
            RestartActor(this, null)
        )
    }
}
