package com.yandex.passport.sloth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Hands what the web page's commands ask for (events, actions, wishes) on to the screen that
 * hosts the session, in the order they come; each is reported to the session's [reporter] first, where it has one
 * (`SlothProviderSwitch` id 8).
 */
class EventSender @JvmOverloads constructor(private val reporter: EbsEvent? = null) {
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    private val wishes = MutableSharedFlow<SlothWish>(extraBufferCapacity = 64)

    private val results = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    val flow: SharedFlow<Any> get() = events

    /** The actions among them ([post]): the session's state for its screen. */
    val state: Flow<SlothAction> get() = events.filterIsInstance()

    /** The wishes among them ([notify], or sent). */
    val wishFlow: SharedFlow<SlothWish> get() = wishes

    /** The rest: the session's events and results. */
    val resultFlow: SharedFlow<Any> get() = results

    suspend fun send(event: Any) {
        reporter?.report(event)
        events.emit(event)
        if (event is SlothWish) wishes.emit(event) else results.emit(event)
    }

    suspend fun post(action: Any) = send(action)

    suspend fun notify(wish: SlothWish) = send(wish)
}
