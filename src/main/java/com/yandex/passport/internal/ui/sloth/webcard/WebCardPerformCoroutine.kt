package com.yandex.passport.internal.ui.sloth.webcard

import kotlinx.coroutines.flow.map

// Forwards the sender's events into the view model's event flow.
internal suspend fun WebCardViewModel.performWebCard() {
    // The map leaves events unchanged, and each one waits for its emit into uiEvents.
    eventSender.flow.map { event -> event }.collect(uiEvents)
}
