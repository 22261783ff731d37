/*
 * Refreshes an account from a master token already held by passing it, with the given environment
 * and analytics value, to the LoginController's holder and unwrapping the result.
 */
package com.yandex.passport.internal.account

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.usecase.ModernAccountParams

internal class AccountUpdateContinuation(
    private val component: LoginController,
    private val environment: Environment,
    private val account: MasterToken,
    private val analyticsEvent: AnalyticsFromValue,
) {

    suspend fun execute(): MasterAccount {
        val holder = component.holder
        val params = ModernAccountParams(
            environment = environment,
            locationId = 0L,
            masterToken = account,
            socialCode = null,
            analyticsFromValue = analyticsEvent,
        )
        // This local account shadows the token property; getOrThrow rethrows the failure held in
        // the Result instead of returning it.
        val account = holder.runOnDispatcher(params).getOrThrow()
        return account
    }
}
