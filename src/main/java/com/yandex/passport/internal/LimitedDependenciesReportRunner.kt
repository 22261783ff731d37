/*
 * Suspending wrapper that starts the component's limited dependencies report use case, passing
 * Unit because it takes no input.
 */
package com.yandex.passport.internal

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent

class LimitedDependenciesReportRunner(
    private val component: PassportProcessGlobalComponent
) {
    suspend fun run() {
        component.limitedDependenciesReportUseCase.runOnDispatcher(Unit)
    }
}
