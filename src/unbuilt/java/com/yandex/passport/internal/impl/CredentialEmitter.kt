package com.yandex.passport.internal.impl

import Yc.z_2
import bd.K_2
import com.yandex.passport.internal.sloth.credentialmanager.PasswordResult

/**
 * Emits the captured PasswordResult when invoked; the scope argument is unused.
 */
class CredentialEmitter(private val flow: K_2, private val value: PasswordResult) : suspend (z_2) -> Unit {
    override suspend fun invoke(scope: z_2) {
        flow.emit(value)
    }
}
