package com.yandex.passport.internal.ui.bouncer.challenge

internal object ChallengeReducer : C3.b_2<ChallengeState, ChallengeAction> {

    /**
     * Each action replaces only its own field, and the other field keeps its value.
     */
    override fun ChallengeState.a(action: ChallengeAction): ChallengeState =
        when (action) {
            is ChallengeFinishedAction -> copy(challengeResult = action.challengeResult)
            is WebViewParamsAction -> copy(webViewParams = action.webViewParams)
        }
}
