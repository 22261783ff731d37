package com.yandex.passport.internal.ui.challenge.changecurrent

import app.reducer.PageReducer

internal object ChangeCurrentReducer : PageReducer<ChangeCurrentState2, ChangeCurrentState> {
    /**
     * Each event overwrites one field of the state and keeps the rest; nulls from events are
     * stored as given.
     */
    override fun reduce(state: ChangeCurrentState2, event: ChangeCurrentState): ChangeCurrentState2 {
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
