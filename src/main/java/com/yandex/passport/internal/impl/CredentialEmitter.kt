/*
 * Suspending function object that emits its fixed PasswordResult into the held collector on every
 * invocation, ignoring the scope argument.
 */
package com.yandex.passport.internal.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import com.yandex.passport.internal.sloth.credentialmanager.PasswordResult

class CredentialEmitter(private val flow: FlowCollector<Any?>, private val value: PasswordResult) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.emit(value)
    }
}
