/*
 * Handles SortAccounts actions by passing the bouncer's accounts and children to the sorting use
 * case. It then emits a RouteEvent with a copy of the parameters whose account list is the sorted
 * one. The companion's static process forwards to the same private call.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware2
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters
import com.yandex.passport.internal.ui.bouncer.model.RouteEvent
import com.yandex.passport.internal.ui.bouncer.model.SortAccounts
import com.yandex.passport.internal.usecase.ui.AccountsWithChildren
import com.yandex.passport.internal.usecase.ui.SortedAccountsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal class SortAccountsMiddleware(
    private val accountSortUseCase: SortedAccountsUseCase
) : Middleware2<RouterState, RouterWish, RouterAction, RouterLabel> {

    override fun process(actions: Flow<RouterAction>) = actions.mapNotNull {
        when (it) {
            is SortAccounts -> sortAccounts(it.bouncerParameters)
            else -> null
        }
    }

    private suspend fun sortAccounts(parameters: BouncerParameters): RouterEvent {
        // getOrThrow rethrows a failed sort, so the exception leaves the action flow instead of
        // producing an event. Children are only input to the sort.
        val sortedAccounts = accountSortUseCase.execute(AccountsWithChildren(parameters.accounts, parameters.children)).getOrThrow()
        // copy keeps every other parameter, children included, exactly as received; only accounts
        // is replaced.
        return RouteEvent(
            parameters.copy(
                accounts = sortedAccounts
            )
        )
    }

    companion object {
        /** [sortAccounts] in its static form, as the suspended call's frame ([ReturnContinuationQ0]) re-enters it. */
        @JvmStatic
        suspend fun process(middleware: SortAccountsMiddleware, parameters: BouncerParameters): RouterEvent =
            middleware.sortAccounts(parameters)
    }
}
