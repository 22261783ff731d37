package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware

class StartupMiddleware : Middleware {

    /**
     * Work goes to RestartActor, which receives this middleware.
     */
    override fun act(actions: bd.K_2, state: bd.L_2): N2.o_2 {
        return a7.l0_2.L(
            bd.G_2(actions, 13),
            state,
            RestartActor(this, null)
        )
    }
}
