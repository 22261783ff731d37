/*
 * Emits any value, null included, to the collector as a successful Result.
 */
package com.yandex.passport.internal.autologin.ui

import kotlinx.coroutines.flow.FlowCollector

suspend fun resultEmitContinuation(collector: FlowCollector<Result<Any?>>, result: Any?): Unit {
    Result.success(result)
        .let { collector.emit(it) }
}
