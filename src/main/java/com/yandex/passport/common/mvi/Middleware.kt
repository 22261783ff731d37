package com.yandex.passport.common.mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * A store's side effect that reads the actions [A] together with the current state [S]; what its
 * flow emits (wishes [W], labels [L]) goes back to the store.
 */
interface Middleware<S, W, A, L> {
    fun process(actions: Flow<A>, state: StateFlow<S>): Flow<*>
}
