package com.yandex.passport.common.mvi

import kotlinx.coroutines.flow.Flow

/** A store's side effect that turns the actions [A] into wishes [W], without reading the state. */
interface Middleware2<S, W, A, L> {
    fun process(actions: Flow<A>): Flow<W>
}
