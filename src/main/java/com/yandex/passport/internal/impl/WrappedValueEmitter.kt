package com.yandex.passport.internal.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The value is wrapped in a Result before emitting; scope is unused.
 */
class WrappedValueEmitter(private val flow: MutableSharedFlow<Result<Any?>>, private val value: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.emit(Result.success(value))
    }
}
