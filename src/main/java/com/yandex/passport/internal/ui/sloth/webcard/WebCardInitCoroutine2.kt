/*
 * Starts the web card's coroutines in a fixed order: the init coroutine runs to completion first,
 * then the session, both collectors, session collection, performWebCard and the UI-state coroutine
 * launch concurrently.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WebCardInitCoroutine2(private val viewModel: WebCardViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val initJob = scope.launch { WebCardInitCoroutine(viewModel).invoke() }
        // Nothing below starts until init has finished; after that the method returns without
        // waiting for any of the later launches.
        initJob.join()

        scope.launch { WebCardSessionCoroutine(viewModel).invoke() }

        // These four run in viewModelScope, not the passed scope, so cancelling the passed scope
        // leaves them running until the view model is cleared.
        viewModel.viewModelScope.launch { WebCardStateCollector(viewModel).invoke() }
        viewModel.viewModelScope.launch { WebCardEventCollector2(viewModel).invoke() }
        viewModel.viewModelScope.launch { viewModel.collectSlothSession() }
        viewModel.viewModelScope.launch { viewModel.performWebCard() }
        scope.launch { WebCardUiStateCoroutine(viewModel).invoke() }
    }
}
