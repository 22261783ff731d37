package com.yandex.passport.internal.impl

import Yc.z_2
import bd.K_2
import com.yandex.passport.api.AuthOutcome

/**
 * Emits the captured AuthOutcome when invoked; the scope argument is unused.
 */
class EventEmitter(private val flow: K_2, private val value: AuthOutcome) : suspend (z_2) -> Unit {
    override suspend fun invoke(scope: z_2) {
        flow.emit(value)
    }
}
