package com.yandex.passport.internal.ui.social.gimap

import com.yandex.passport.internal.interaction.SocialInteractor
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.base.BaseViewModel2

/**
 * A mail server step's view model, whose [interactor] signs in with the flow's state; its progress and
 * errors are the step's (the IMAP and SMTP steps cast their view model to it).
 */
class SocialViewModel(@JvmField val interactor: SocialInteractor) : BaseViewModel2() {

    private val progressObserver = androidx.lifecycle.Observer<Any?> { show -> progressEvent.value = show as Boolean }

    private val errorObserver = androidx.lifecycle.Observer<Any?> { error -> errorEvent.value = error as ErrorWithCause }

    init {
        interactor.loadingState.observeForever(progressObserver)
        interactor.uiState.observeForever(errorObserver)
    }

    override fun onCleared() {
        interactor.loadingState.removeObserver(progressObserver)
        interactor.uiState.removeObserver(errorObserver)
    }
}
