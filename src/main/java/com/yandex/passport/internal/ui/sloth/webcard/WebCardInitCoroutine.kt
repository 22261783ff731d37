package com.yandex.passport.internal.ui.sloth.webcard

import androidx.lifecycle.viewModelScope

/**
 * The card's init, its session's scope made anew under the view model's (so the session ends with the
 * card; [WebCardInitCoroutine2] joins it before the card's session starts).
 */
internal class WebCardInitCoroutine(private val viewModel: WebCardViewModel) {
    suspend operator fun invoke() {
        viewModel.slothSession.reset(viewModel.viewModelScope.coroutineContext)
    }
}

/**
 * The card's session starts, its start reported and its page's first address loaded
 * ([WebCardInitCoroutine2] launches it after the init).
 */
internal class WebCardSessionCoroutine(private val viewModel: WebCardViewModel) {
    suspend operator fun invoke() {
        viewModel.slothSession.startSession()
    }
}
