package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.internal.ui.bouncer.model.BouncerModel

internal class BouncerInitCoroutine(
    private val model: BouncerModel,
    private val eventSource: BouncerEventSource,
) {

    suspend fun run() {
        val events = eventSource.events
        // If the model's e is not a bd.S_2, this cast throws before events.b runs.
        val state = model.e as bd.S_2<*>
        // Feeds every event from the source into the model's state.
        events.b(A.n_2(W2.k(2, state), 11, model))
    }
}
