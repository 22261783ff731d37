package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.EventSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A session's sink of its screen's UI events (held by no file; written from its users, which send
 * from the main thread without suspending): each goes to the session's [EventSender] in the
 * session's [scope], so a closed session takes none.
 */
internal class SlothEventSink(private val scope: CoroutineScope, private val eventSender: EventSender) {
    fun send(event: Any) {
        scope.launch { eventSender.send(event) }
    }
}
