/*
 * Suspending function object emitting its stored ViewState into the held collector on each call;
 * the scope is ignored.
 */
package com.yandex.passport.internal.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import com.yandex.passport.api.ViewState

class TokenEmitter(private val flow: FlowCollector<Any?>, private val value: ViewState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.emit(value)
    }
}
