package com.yandex.passport.internal.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import com.yandex.passport.api.AuthOutcome

/**
 * Emits the captured AuthOutcome when invoked; the scope argument is unused.
 */
class EventEmitter(private val flow: Flow<*>, private val value: AuthOutcome) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.emit(value)
    }
}
