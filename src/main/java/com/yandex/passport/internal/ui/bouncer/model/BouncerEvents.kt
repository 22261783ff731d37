package com.yandex.passport.internal.ui.bouncer.model

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** What the bouncer's running sessions (the web sign-in's) tell it, in order: their wishes, results and states. */
internal class BouncerEvents {
    private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    val events: SharedFlow<Any> get() = flow

    suspend fun emit(event: Any) = flow.emit(event)
}
