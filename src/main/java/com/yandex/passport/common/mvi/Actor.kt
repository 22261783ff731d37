package com.yandex.passport.common.mvi

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Acts on a screen's wishes [W]: what it emits (state changes [E]) and sends (one-off labels [L])
 * come out of [effects] and [labels] in order.
 */
abstract class Actor<W, E, L> {
    private val effectChannel = Channel<E>(Channel.UNLIMITED)
    private val labelChannel = Channel<L>(Channel.UNLIMITED)

    val effects: Flow<E> get() = effectChannel.receiveAsFlow()

    val labels: Flow<L> get() = labelChannel.receiveAsFlow()

    abstract suspend fun act(wish: W)

    /** Called with what [act] threw. */
    open fun onError(error: Throwable) = Unit

    protected fun emit(effect: E) {
        effectChannel.trySend(effect)
    }

    protected fun send(label: L) {
        labelChannel.trySend(label)
    }
}
