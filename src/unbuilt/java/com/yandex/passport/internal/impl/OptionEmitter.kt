package com.yandex.passport.internal.impl

import Yc.z_2
import bd.K_2
import com.yandex.passport.api.ErrorType

/**
 * Emits the captured ErrorType when invoked; the scope argument is unused.
 */
class OptionEmitter(private val flow: K_2, private val value: ErrorType) : suspend (z_2) -> Unit {
    override suspend fun invoke(scope: z_2) {
        flow.emit(value)
    }
}
