/*
 * Builds the bouncer screen's Compose content as a plain two-argument function that takes a
 * Composer and an Int of changed flags. Index 0 reads the dark-theme flag from ui.uiStyle and
 * wraps a new instance with index 1 in PassportTheme.Theme. That nested instance reads
 * ui.bouncerState, tracks and logs the state, then either launches a remembered effect keyed on
 * the result or renders the state through ViewStateScreen. Every replace group opened in a branch
 * is closed in that same branch, so the composer's group structure stays balanced between
 * recompositions.
 */
package com.yandex.passport.internal.ui.bouncer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import com.yandex.passport.common.ui.compose.theme.PassportTheme
import com.yandex.passport.common.ui.compose.theme.isDarkTheme
import com.yandex.passport.internal.ui.common.component.composeContent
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
import kotlinx.coroutines.CoroutineScope

// Index 0 draws the themed frame, any other index draws the current bouncer state inside it.
class BouncerContentLambda(
    val ui: BouncerUi,
    val index: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Both branches return Unit, and o must be a Composer or the cast throws.
     */
    override fun invoke(o: Any?, changed: Any?): Any? {
        when (index) {
            0 -> {
                val composer = o as Composer
                // changed must be an Int, or this cast throws. When its low two bits equal 2 and
                // composer.skipping holds, the body is skipped through K.
                if (((changed as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val ui = this.ui
                    var themeFlag = false
                    // Theme gets whatever themeFlag holds after composeContent returns, and the
                    // flag stays false if the block did not set it.
                    composeContent(composer) { themeFlag = isDarkTheme(ui.uiStyle) }
                    // The key is this lambda's group key, and index 1 selects the state-rendering
                    // branch of this same class.
                    val content: ComposableLambda = composableLambda(composer, -2074710705, true, BouncerContentLambda(ui, 1))
                    PassportTheme.Theme(themeFlag, ui.isWhiteLabel, content, composer, 384, 0)
                }
                return Unit
            }
            else -> {
                val composer = o as Composer
                if (((changed as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val ui = this.ui
                    // A null state composes only an empty group and does no tracking, logging or
                    // rendering.
                    val value = ui.bouncerState.value as BouncerState2?
                    if (value == null) {
                        // The null and non-null cases use different group keys, so switching
                        // between them replaces content rather than reusing it.
                        composer.startReplaceGroup(1167794271)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1167794272)
                        // Each non-null state goes to the time tracker on every composition of
                        // this branch, before any logging.
                        ui.timeTracker.trackState(value)
                        val state = value.uiState
                        // Only these seven uiState types are described and logged; any other type
                        // skips the logging but still reaches the result check.
                        if (state is Challenge || state is SlothState || state is ErrorState || state is RoundaboutState
                            || state is WaitConnectionState || state is IdleState || state is FallbackState
                        ) {
                            val description = BouncerStateDescriber.describe(state)
                            ui.stateMachineLogger.log(description)
                        }
                        val backAction = BackAction.INSTANCE
                        val effect = value.result
                        // Any result other than BackAction.INSTANCE runs an effect, while the back
                        // action renders the screen instead; != compares with equals.
                        if (effect != backAction) {
                            composer.startReplaceGroup(442617765)
                            // The checks are joined with "or" rather than "||", so both always run
                            // and the composer records both values. A change in ui or value, or an
                            // empty slot, builds a fresh BouncerSlotHolder2 that holds them.
                            val invalid = composer.changed(ui) or composer.changed(value)
                            var remembered = composer.rememberedValue()
                            if (invalid || remembered == Composer.Empty) {
                                remembered = BouncerSlotHolder2(ui, value, null)
                                composer.updateRememberedValue(remembered)
                            }
                            @Suppress("UNCHECKED_CAST")
                            composeContent(composer) { LaunchedEffect(effect, remembered as suspend CoroutineScope.() -> Unit) }
                            composer.endReplaceGroup()
                            // This closes the outer group that was opened for the non-null state.
                            composer.endReplaceGroup()
                        } else {
                            // An empty group whose key differs from the effect branch's key keeps
                            // the two branches distinct in the slot table.
                            composer.startReplaceGroup(440085003)
                            composer.endReplaceGroup()
                            composeContent(composer) { ViewStateScreen(ui.chooserRenderer, state) }
                            composer.endReplaceGroup()
                        }
                    }
                }
                return Unit
            }
        }
    }
}
