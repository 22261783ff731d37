/*
 * Pipes the session's wishFlow into commandEvents, logging every item and dropping any that the
 * transform maps to null.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

internal class WebCardStateCollector(private val viewModel: WebCardViewModel) {
    suspend operator fun invoke() {
        viewModel.slothSession.eventSender.wishFlow.onEach { WebCardCommandLogger(2, null).invoke(it, null) }
            .mapNotNull(WebCardCommandTransform()).collect(viewModel.commandEvents)
    }
}
