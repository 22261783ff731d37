/*
 * Adds startup handling to the router model. process passes three things to a7.l0_2.L: the action
 * flow wrapped by bd.G_2 with 21, the router state, and a StartupEffect built on this instance.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import actionflow.StartupEffect
import com.yandex.passport.common.mvi.Middleware
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.filter.AccountFilterRepository
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher as BaseUrlDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * All four dependencies are public vals, so the StartupEffect, which receives this instance, can
 * reach them.
 */
internal class StartupMiddleware(
    val flagRepository: FlagRepository,
    val urlDispatcher: BaseUrlDispatcher,
    val currentAccountManager: CurrentAccountManager,
    val accountFilterRepository: AccountFilterRepository,
) : Middleware<RouterState, RouterWish, RouterAction, RouterLabel> {
    override fun process(actions: Flow<RouterAction>, state: StateFlow<RouterState>): Flow<*> = a7.l0_2.L(
        bd.G_2(actions, 21),
        state,
        StartupEffect(this, null)
    )
}
