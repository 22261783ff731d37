/*
 * Reacts to SetCurrentAccountAndFinish actions by storing the selected account as current through
 * the account manager, then emitting a BouncerLoginResult holding that account. Other actions
 * produce nothing, and the state flow parameter is not read.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.account.CurrentAccountManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull

internal class CurrentAccountMiddleware(
    @JvmField val currentAccountManager: CurrentAccountManager
) : Middleware<RouterState, RouterWish, RouterAction, RouterLabel> {

    /**
     * mapNotNull runs its lambda for one action at a time, so the next action waits until the
     * current one has been stored and its result emitted.
     */
    override fun process(
        actions: Flow<RouterAction>,
        state: StateFlow<RouterState>
    ) = actions.mapNotNull {
        when (it) {
            is SetCurrentAccountAndFinish -> setCurrentAccount(it.selectedAccount)
            else -> null
        }
    }

    /**
     * Suspends until the manager has stored the account as current; the sign-in then ends with it.
     */
    private suspend fun setCurrentAccount(account: PassportAccount): RouterWish {
        currentAccountManager.setCurrentAccount(account)
        return BouncerLoginResult(account)
    }
}
