package com.yandex.passport.internal.ui.bouncer.model.middleware

import actionflow.ActionFilterFlow
import actionflow.RouterFlow
import actionflow.ViewState
import com.yandex.passport.common.mvi.Middleware
import com.yandex.passport.internal.report.reporters.EventFeatureReporter
import com.yandex.passport.internal.upgrader.GetUpgradeUrlUseCase
import coroutineflow.OutputFlow
import flowutil.FlowOperators

internal class UpgradeUrlMiddleware(
    val getUpgradeUrlUseCase: GetUpgradeUrlUseCase,
    val reporter: EventFeatureReporter,
) : Middleware {
    /**
     * Actions are filtered with 7; each call builds a fresh UpgradeUrlEffect, given this instance
     * for the use case and reporter, starting from 0.
     */
    override fun process(actions: RouterFlow, state: ViewState): OutputFlow = FlowOperators.transformWithState(
        ActionFilterFlow(actions, 7),
        state,
        UpgradeUrlEffect(this, null, 0)
    )
}
