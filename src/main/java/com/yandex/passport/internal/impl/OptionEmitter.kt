/*
 * Suspending function object emitting the stored ErrorType to the held collector on each call,
 * leaving the scope unused.
 */
package com.yandex.passport.internal.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import com.yandex.passport.api.ErrorType

class OptionEmitter(private val flow: FlowCollector<Any?>, private val value: ErrorType) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.emit(value)
    }
}
