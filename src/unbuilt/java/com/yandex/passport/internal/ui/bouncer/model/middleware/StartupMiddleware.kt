package com.yandex.passport.internal.ui.bouncer.model.middleware

import actionflow.ActionFilterFlow
import actionflow.RouterFlow
import actionflow.StartupEffect
import actionflow.ViewState
import com.yandex.passport.common.mvi.Middleware
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.filter.AccountFilterRepository
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.BaseUrlDispatcher
import coroutineflow.OutputFlow
import flowutil.FlowOperators

internal class StartupMiddleware(
    val flagRepository: FlagRepository,
    val urlDispatcher: BaseUrlDispatcher,
    val currentAccountManager: CurrentAccountManager,
    val accountFilterRepository: AccountFilterRepository,
) : Middleware {
    /**
     * Each call builds a fresh StartupEffect over actions filtered with 21 and the current state;
     * the effect gets this instance, through which it can reach the dependencies above.
     */
    override fun process(actions: RouterFlow, state: ViewState): OutputFlow = FlowOperators.transformWithState(
        ActionFilterFlow(actions, 21),
        state,
        StartupEffect(this, null)
    )
}
