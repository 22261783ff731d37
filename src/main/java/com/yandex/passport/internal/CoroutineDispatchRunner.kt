/*
 * Runs AuthOptions on the dispatcher held by the process-wide component, suspending the caller
 * until that work finishes.
 */
package com.yandex.passport.internal

import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import kotlinx.coroutines.withContext

class CoroutineDispatchRunner(
    private val component: PassportProcessGlobalComponent
) {
    suspend fun run() {
        // Throws ClassCastException if the component holds any other dispatchers implementation.
        val dispatcher = (component.coroutineDispatchers as CoroutineDispatchersImpl).dispatcher
        withContext(dispatcher) {
            AuthOptions(component).run()
        }
    }
}
