/*
 * Folds store messages into the screen state, with each message type copying into one field.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import com.arkivanov.mvikotlin.core.store.Reducer

internal object ChangeCurrentReducer : Reducer<ChangeCurrentState2, ChangeCurrentState> {
    override fun ChangeCurrentState2.reduce(event: ChangeCurrentState): ChangeCurrentState2 {
        val state = this
        // Challenge result, challenge data, web view parameters and errors each overwrite their
        // own field. A base-state message only clears webError, and any other message returns the
        // state unchanged. Branches are tried top to bottom, so the first matching type wins.
        return when (event) {
            is IsChallengePassedState -> {
                state.copy(isChallengePassed = event.isChallengePassed)
            }
            is ChallengeDataEvent -> {
                state.copy(challengeData = event.challengeData)
            }
            is WebViewParamsEvent -> {
                state.copy(webViewParams = event.webViewParams)
            }
            is ChangeCurrentBaseState -> {
                state.copy(webError = null)
            }
            is ErrorEvent -> {
                state.copy(error = event.throwable)
            }
            else -> state
        }
    }
}
