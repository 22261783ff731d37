package com.yandex.passport.internal.ui.bouncer.model

/**
 * A state's line in the bouncer's state log, its kind and what tells it apart, with no account or
 * request data in it (the Compose bouncer's content logs with it).
 */
internal object BouncerStateDescriber {
    fun describe(state: BouncerViewState): String = when (state) {
        is ErrorState -> "Error(tag=${state.tag}, description=${state.description})"
        is RoundaboutState -> "Roundabout(accounts=${state.accounts.size})"
        is FallbackState -> "Fallback(canGoBack=${state.canGoBack}, isRelogin=${state.isRelogin})"
        is WaitConnectionState -> "WaitConnection(hideCloseButton=${state.hideCloseButton})"
        is Challenge -> "Challenge"
        is SlothState -> "Sloth"
        else -> state.javaClass.simpleName
    }
}
