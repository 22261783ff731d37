package com.yandex.passport.common.mvi

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Runs a screen's work: it is handed each state [S] and event [E], and what it sends
 * ([sendAction]) comes out of [actions] in order, for the store to reduce.
 */
abstract class MviActor<S, E, A> {
    private val channel = Channel<A>(Channel.UNLIMITED)

    val actions: Flow<A> get() = channel.receiveAsFlow()

    abstract suspend fun reduce(state: S)

    abstract suspend fun handleEvent(event: E)

    /** Called with what [reduce] or [handleEvent] threw. */
    open fun onError(throwable: Throwable?) = Unit

    protected suspend fun sendAction(action: A) {
        channel.send(action)
    }
}
