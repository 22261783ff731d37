package com.yandex.passport.internal.impl

import Yc.z_2
import bd.S_2
import unsigned.o_2

/**
 * The value is wrapped with o_2 before emitting; scope is unused.
 */
class WrappedValueEmitter(private val flow: S_2, private val value: Any?) : suspend (z_2) -> Unit {
    override suspend fun invoke(scope: z_2) {
        flow.emit(o_2(value))
    }
}
