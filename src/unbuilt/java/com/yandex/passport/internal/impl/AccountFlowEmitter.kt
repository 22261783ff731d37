package com.yandex.passport.internal.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import com.yandex.passport.api.AuthResultType

/**
 * Emits the captured value when invoked; the scope argument is unused.
 */
class AccountFlowEmitter(private val flow: Flow<*>, private val value: AuthResultType) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.emit(value)
    }
}
