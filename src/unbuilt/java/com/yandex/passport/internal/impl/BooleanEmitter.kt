package com.yandex.passport.internal.impl

import Yc.z_2
import bd.K_2

/**
 * Emits the captured Boolean when invoked; the scope argument is unused.
 */
class BooleanEmitter(private val flow: K_2, private val value: Boolean) : suspend (z_2) -> Unit {
    override suspend fun invoke(scope: z_2) {
        flow.emit(value)
    }
}
