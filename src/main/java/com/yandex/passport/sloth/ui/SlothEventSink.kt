package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.EventSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * A session's sink of its screen's UI events (its users send from the main thread without
 * suspending): each goes to the session's [EventSender] in the
 * session's [scope], so a closed session takes none.
 */
internal class SlothEventSink(private val scope: CoroutineScope, private val eventSender: EventSender) {
    /** The session's events, for its screen (`SlothUiLaunchCoroutine`). */
    @JvmField val events: Flow<Any> = eventSender.events

    fun send(event: Any) {
        scope.launch { eventSender.send(event) }
    }
}
