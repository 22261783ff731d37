package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.common.ui.compose.theme.PassportTheme
import com.yandex.passport.internal.ui.bouncer.model.BackAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState2
import com.yandex.passport.internal.ui.bouncer.model.BouncerStateDescriber
import com.yandex.passport.internal.ui.bouncer.model.Challenge
import com.yandex.passport.internal.ui.bouncer.model.ErrorState
import com.yandex.passport.internal.ui.bouncer.model.FallbackState
import com.yandex.passport.internal.ui.bouncer.model.IdleState
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import com.yandex.passport.internal.ui.bouncer.model.SlothState
import com.yandex.passport.internal.ui.bouncer.model.WaitConnectionState

// Index 0 draws the themed frame, any other index draws the current bouncer state inside it.
class BouncerContentLambda(
    val ui: BouncerUi,
    val index: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, changed: Any?): Any? {
        when (index) {
            0 -> {
                val composer = o as O.p_2
                // changed must be an Int, or this cast throws. When its low two bits equal 2 and
                // composer.x() holds, the body is skipped through K.
                if (((changed as Int) and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    val ui = this.ui
                    val themeFlag = r8.e_2.F(ui.progressProperties, composer)
                    // The nested lambda uses index 1, so the state branch renders inside the theme
                    // provided below.
                    val content: W.a_2 = W.f_2.b(-2074710705, BouncerContentLambda(ui, 1), composer)
                    PassportTheme.provide(themeFlag, ui.loginProperties, content, composer, 384, 0)
                }
                return Unit
            }
            else -> {
                val composer = o as O.p_2
                if (((changed as Int) and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    val ui = this.ui
                    // For a null state only the P/p pair runs, so nothing is tracked, logged or
                    // rendered.
                    val value = ui.bouncerState.value as BouncerState2?
                    if (value == null) {
                        composer.P(1167794271)
                        composer.p(false)
                    } else {
                        composer.P(1167794272)
                        // Every non-null state reaches the time tracker, including states that are
                        // not logged below.
                        ui.timeTracker.trackState(value)
                        val state = value.state
                        // Only these seven state types are described and logged. Other states
                        // still render but leave no log entry.
                        if (state is Challenge || state is SlothState || state is ErrorState || state is RoundaboutState
                            || state is WaitConnectionState || state is IdleState || state is FallbackState
                        ) {
                            val description = BouncerStateDescriber.describe(state)
                            ui.stateMachineLogger.log(description)
                        }
                        val backAction = BackAction
                        val effect = value.effect
                        // Any effect other than BackAction, including null, goes through the
                        // remembered BouncerSlotHolder2. BackAction renders the state with
                        // chooserRenderer instead.
                        if (effect != backAction) {
                            composer.P(442617765)
                            val invalid = composer.h(ui) or composer.h(value)
                            var remembered = composer.G()
                            // A new holder is built only when h flags ui or value, or nothing was
                            // stored yet. Otherwise the stored one is reused.
                            if (invalid || remembered == O.l_2.a) {
                                remembered = BouncerSlotHolder2(ui, value, null)
                                composer.Z(remembered)
                            }
                            @Suppress("UNCHECKED_CAST")
                            O.d_2.e(remembered as Function2<Any?, Any?, Any?>, composer, effect)
                            // These two calls balance the two P calls on this path. Each path
                            // calls P and p equally often.
                            composer.p(false)
                            composer.p(false)
                        } else {
                            composer.P(440085003)
                            composer.p(false)
                            BouncerRendering.render(ui.chooserRenderer, state, composer, 0)
                            composer.p(false)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
