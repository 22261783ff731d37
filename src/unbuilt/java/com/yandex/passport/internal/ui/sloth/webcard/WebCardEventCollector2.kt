package com.yandex.passport.internal.ui.sloth.webcard

internal class WebCardEventCollector2(private val viewModel: WebCardViewModel) {
    suspend operator fun invoke() {
        // Suspends until resultFlow completes or the calling coroutine is cancelled.
        viewModel.slothSession.eventSender.resultFlow.collect(
            WebCardResultLogger(viewModel.resultEvents, WebCardResultTransform())
        )
    }
}
