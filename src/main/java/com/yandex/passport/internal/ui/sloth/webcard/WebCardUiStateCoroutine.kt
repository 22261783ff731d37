package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import kotlinx.coroutines.flow.filterNotNull

/**
 * The card's UI state, the command its web view last took ([WebCardViewModel.state]), logged at
 * debug level as the card's other collectors log what passes (guess: no caller shows more).
 * [WebCardInitCoroutine2] launches it last.
 */
internal class WebCardUiStateCoroutine(private val viewModel: WebCardViewModel) {
    suspend operator fun invoke() {
        viewModel.state.filterNotNull().collect {
            if (Logger2.delegate.isEnabled()) Logger2.log(LogLevel2.DEBUG, null, "New web card state: $it")
        }
    }
}
