package com.yandex.passport.internal.impl

import kotlinx.coroutines.CoroutineScope
import bd.S_2
import unsigned.o_2

/**
 * The value is wrapped with o_2 before emitting; scope is unused.
 */
class WrappedValueEmitter(private val flow: S_2, private val value: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.emit(o_2(value))
    }
}
