package com.yandex.passport.internal.ui.challenge.logout

import com.arkivanov.mvikotlin.core.store.Reducer as b

internal object LogoutReducer : b<ServiceSession, ChallengeLogoutState> {

    /**
     * A ChallengeLogoutState subtype without its own branch here leaves the state as it is.
     */
    override fun ServiceSession.reduce(action: ChallengeLogoutState): ServiceSession {
        return when (action) {
            is IsChallengePassed -> copy(isChallengePassed = action.isChallengePassed)
            is LoginAccountSpec -> copy(slothParams = action.slothParams)
            is WebViewParams -> copy(webViewParams = action.webViewParams)
            is Error -> copy(throwable = action.throwable)
            else -> this
        }
    }
}
