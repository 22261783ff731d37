/*
 * Emits one result code into a flow collector, suspending until the collector takes it.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitResultCode(resultFlow: FlowCollector<Int>, resultCode: Int) {
    return resultFlow.emit(resultCode)
}
