/*
 * Suspending function object that emits its stored AuthOutcome into the held collector each time
 * it runs; scope is unused.
 */
package com.yandex.passport.internal.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import com.yandex.passport.api.AuthOutcome

class EventEmitter(private val flow: FlowCollector<Any?>, private val value: AuthOutcome) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.emit(value)
    }
}
