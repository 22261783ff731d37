/*
 * Suspending function object that emits its fixed AuthResultType into the held collector each time
 * it is invoked.
 */
package com.yandex.passport.internal.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import com.yandex.passport.api.AuthResultType

class AccountFlowEmitter(private val flow: FlowCollector<Any?>, private val value: AuthResultType) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.emit(value)
    }
}
