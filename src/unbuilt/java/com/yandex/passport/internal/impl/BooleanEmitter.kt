package com.yandex.passport.internal.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
/**
 * Emits the captured Boolean when invoked; the scope argument is unused.
 */
class BooleanEmitter(private val flow: Flow<*>, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.emit(value)
    }
}
