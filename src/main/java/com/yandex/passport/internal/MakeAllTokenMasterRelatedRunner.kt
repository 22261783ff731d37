/*
 * Suspending wrapper that runs the component's makeAllTokenMasterRelated use case and returns once
 * it completes.
 */
package com.yandex.passport.internal

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent

class MakeAllTokenMasterRelatedRunner(
    private val component: PassportProcessGlobalComponent
) {
    suspend fun run() {
        component.makeAllTokenMasterRelatedUseCase.run()
    }
}
