package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.ReadyState
import kotlin.coroutines.Continuation

/**
 * The action run on each network status, as a suspend `(value) -> Unit`: with no network the page is
 * not ready, and the session's screen shows its error (`NetworkStatusCoroutine` makes it for the
 * screen's network status).
 */
internal class RouteItem(
    private val presenter: SlothEventSink,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Continuation<Unit>) -> Any? {

    override fun invoke(online: Any?, continuation: Continuation<Unit>): Any? {
        if (online == false) presenter.send(ReadyState(false))
        return Unit
    }
}
