/*
 * Suspending wrapper that hands the given properties to the component's limited init report use
 * case through its runOnDispatcher entry point.
 */
package com.yandex.passport.internal

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.properties.PassportProperties2 as PassportProperties

class PassportInitReportRunner(
    private val component: PassportProcessGlobalComponent,
    private val properties: PassportProperties,
) {
    suspend fun run() {
        component.limitedPassportInitReportUseCase.runOnDispatcher(properties)
    }
}
