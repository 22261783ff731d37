package com.yandex.passport.internal

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The repair of the accounts that only the library's database keeps, [DelayedAccountRepairJob] over
 * [component] (`CoroutineDispatchRunner` runs it on the component's dispatcher at the library's
 * start).
 */
internal class AuthOptions(private val component: PassportProcessGlobalComponent) {
    suspend fun run() {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            DelayedAccountRepairJob(component, null).invoke(Unit, continuation)
        }
    }
}
