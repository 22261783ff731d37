package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.internal.ui.bouncer.model.BouncerModel
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvents as BouncerEventSource

internal class BouncerInitCoroutine(
    private val model: BouncerModel,
    private val eventSource: BouncerEventSource,
) {

    suspend fun run() {
        val events = eventSource.events
        // Feeds every event from the source into the model's state.
        events.collect { model.onSlothEvent(it) }
    }
}
