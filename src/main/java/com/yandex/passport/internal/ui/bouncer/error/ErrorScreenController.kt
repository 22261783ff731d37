package com.yandex.passport.internal.ui.bouncer.error

import com.yandex.passport.common.logger.LogLevel2 as LogLevel
import com.yandex.passport.common.logger.Logger2 as Logger
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.ErrorState

/**
 * Written (in no file; `ErrorRetryLambda` names it with its [wishSource]): binds the bouncer's
 * [ErrorState] to the error screen's message ([ui]): its button leaves the sign-in, as
 * `ErrorPresenter` does with the message's button. The error's details slab (`ErrorSlabView`, which
 * `ErrorPresenter` fills) waits for the layout DSL's constraint builder (README).
 */
internal class ErrorScreenController(
    val ui: UnexpectedErrorView,
    @JvmField val wishSource: BouncerWishSource,
) : p8.b_2<ErrorState>() {

    override fun n(): u8.a_2 = ui

    override fun o(state: ErrorState, itemContext: p8.a_2): Any {
        if (Logger.isEnabled()) {
            Logger.log(LogLevel.DEBUG, null, "$this.performBind($state)")
        }
        v5.a_2.h0({ wishSource.cancel() }, ui.backButton)
        return Unit
    }
}
