/*
 * Implements a router-state middleware that keeps the passport properties, a synchronized account
 * provider and the flag repository as public fields, so that the function built in process can
 * read them.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.PassportProperties2 as PassportProperties
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal class AccountsInitMiddleware(
    val properties: PassportProperties,
    val accountsRetriever: SynchronizedAccountProvider,
    val flagsRepository: FlagRepository,
) : Middleware<RouterState, RouterWish, RouterAction, RouterLabel> {

    override fun process(actions: Flow<RouterAction>, state: StateFlow<RouterState>): Flow<*> {
        // Passes three values to a7.l0_2.L and returns its result unchanged: the actions flow
        // after bd.G_2 with 12, the current state flow, and a BouncerActorFunction bound to this
        // middleware.
        return a7.l0_2.L(
            bd.G_2(actions, 12),
            state,
            BouncerActorFunction(this, null, 0)
        )
    }

}
