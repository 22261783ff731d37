/*
 * Suspending function object emitting its fixed Boolean to the held collector per invocation; the
 * scope goes unused.
 */
package com.yandex.passport.internal.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
class BooleanEmitter(private val flow: FlowCollector<Any?>, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.emit(value)
    }
}
