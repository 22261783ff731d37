package com.yandex.passport.internal.ui.sloth.webcard

internal class WebCardStateCollector(private val viewModel: WebCardViewModel) {
    suspend operator fun invoke() {
        // Suspends until commandFlow completes or the calling coroutine is cancelled.
        viewModel.slothSession.eventSender.commandFlow.collect(
            WebCardCommandLogger(viewModel.commandEvents, WebCardCommandTransform())
        )
    }
}
