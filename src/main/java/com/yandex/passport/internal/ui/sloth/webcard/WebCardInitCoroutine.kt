package com.yandex.passport.internal.ui.sloth.webcard

import androidx.lifecycle.viewModelScope

/**
 * Written (in no file; [WebCardInitCoroutine2] joins it before the card's session starts): the card's
 * init, its session's scope made anew under the view model's (so the session ends with the card).
 */
internal class WebCardInitCoroutine(private val viewModel: WebCardViewModel) {
    suspend operator fun invoke() {
        viewModel.slothSession.reset(viewModel.viewModelScope.coroutineContext)
    }
}

/**
 * Written (in no file; [WebCardInitCoroutine2] launches it after the init): the card's session
 * starts, its start reported and its page's first address loaded.
 */
internal class WebCardSessionCoroutine(private val viewModel: WebCardViewModel) {
    suspend operator fun invoke() {
        viewModel.slothSession.startSession()
    }
}
