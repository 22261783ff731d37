/*
 * Adds upgrade-URL handling to the router model the same way StartupMiddleware does. Here the
 * action flow is wrapped with 7, and the effect is an UpgradeUrlEffect.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware
import com.yandex.passport.internal.report.reporters.EventFeatureReporter
import com.yandex.passport.internal.upgrader.GetUpgradeUrlUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal class UpgradeUrlMiddleware(
    val getUpgradeUrlUseCase: GetUpgradeUrlUseCase,
    val reporter: EventFeatureReporter,
) : Middleware<RouterState, RouterWish, RouterAction, RouterLabel> {
    /**
     * The effect receives this instance, so it can reach the use case and the reporter.
     */
    override fun process(actions: Flow<RouterAction>, state: StateFlow<RouterState>): Flow<*> = a7.l0_2.L(
        bd.G_2(actions, 7),
        state,
        UpgradeUrlEffect(this, null, 0)
    )
}
