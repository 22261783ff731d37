/*
 * Converts a user's account pick into SelectedPassportAccountByUser attributed to the USER actor.
 * Other actions are dropped.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware2
import com.yandex.passport.internal.report.reporters.JsonReporter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal class SelectAccountMiddleware(
    private val badgesReporter: JsonReporter
) : Middleware2<RouterState, RouterWish, RouterAction, RouterLabel> {
    override fun process(actions: Flow<RouterAction>) = actions.mapNotNull {
        when (it) {
            is RouterAction.SelectAccount -> {
                // The badge report is sent before the wish is emitted, and only for accounts whose
                // status has a badge. Other accounts pass straight through unreported.
                if (it.account.status.hasBadge()) {
                    badgesReporter.onAccountSelected(it.account)
                }
                SelectedPassportAccountByUser(RouterActorType.USER, it.account)
            }

            else -> null
        }
    }
}
