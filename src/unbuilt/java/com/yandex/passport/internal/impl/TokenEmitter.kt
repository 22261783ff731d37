package com.yandex.passport.internal.impl

import Yc.z_2
import bd.K_2
import com.yandex.passport.api.ViewState

/**
 * Emits the captured ViewState when invoked; the scope argument is unused.
 */
class TokenEmitter(private val flow: K_2, private val value: ViewState) : suspend (z_2) -> Unit {
    override suspend fun invoke(scope: z_2) {
        flow.emit(value)
    }
}
