package com.yandex.passport.internal.ui.challenge.logout

import C3.b

object LogoutReducer : b<ServiceSession, ChallengeLogoutState> {

    /**
     * The when has no else, so every new ChallengeLogoutState subtype needs its own branch here.
     */
    override fun ServiceSession.a(action: ChallengeLogoutState): ServiceSession {
        return when (action) {
            is IsChallengePassed -> copy(isChallengePassed = action.isChallengePassed)
            is LoginAccountSpec -> copy(slothParams = action.slothParams)
            is WebViewParams -> copy(webViewParams = action.webViewParams)
            is Error -> copy(throwable = action.throwable)
        }
    }
}
