/*
 * Turns each challenge action into a new ChallengeState by copying it with only the field that
 * action carries replaced; ChallengeViewModel passes it to its store as the reducer.
 */
package com.yandex.passport.internal.ui.bouncer.challenge

import com.arkivanov.mvikotlin.core.store.Reducer
import com.yandex.passport.internal.ui.bouncer.challenge.ChallengeFinished as ChallengeFinishedAction
import com.yandex.passport.internal.ui.bouncer.challenge.WebViewParams as WebViewParamsAction

internal object ChallengeReducer : Reducer<ChallengeState, ChallengeAction> {

    /**
     * The when has no else branch, so every new ChallengeAction subtype needs a branch here.
     */
    override fun ChallengeState.reduce(action: ChallengeAction): ChallengeState =
        when (action) {
            is ChallengeFinishedAction -> copy(challengeResult = action.challengeResult)
            is WebViewParamsAction -> copy(webViewParams = action.webViewParams)
        }
}
