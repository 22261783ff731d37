package com.yandex.passport.internal

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Written (no file holds it; `CoroutineDispatchRunner` runs it on the component's dispatcher at the
 * library's start): the repair of the accounts that only the library's database keeps, the first
 * commit's [DelayedAccountRepairJob] over [component].
 */
internal class AuthOptions(private val component: PassportProcessGlobalComponent) {
    suspend fun run() {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            DelayedAccountRepairJob(component, null).invoke(Unit, continuation)
        }
    }
}
