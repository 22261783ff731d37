package com.yandex.passport.internal.impl

import Yc.z_2
import bd.K_2
import com.yandex.passport.api.AuthResultType

/**
 * Emits the captured value when invoked; the scope argument is unused.
 */
class AccountFlowEmitter(private val flow: K_2, private val value: AuthResultType) : suspend (z_2) -> Unit {
    override suspend fun invoke(scope: z_2) {
        flow.emit(value)
    }
}
