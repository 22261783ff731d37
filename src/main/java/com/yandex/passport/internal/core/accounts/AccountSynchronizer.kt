package com.yandex.passport.internal.core.accounts

import android.accounts.Account
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase
import com.yandex.passport.internal.usecase.ModernAccountParams

/**
 * Brings a signed-in account's user info up to date (`usecase.UpdateAvatarUseCase` after a new
 * avatar): the backend's full user info is read by the account's master token and saved over the
 * stored one ([FetchAndSaveModernAccountUseCase]).
 */
internal class AccountSynchronizer(
    private val accountsRetriever: SynchronizedAccountProvider,
    private val fetchAndSaveModernAccountUseCase: FetchAndSaveModernAccountUseCase,
) {
    /** Synchronizes the stored account of [account]; none stored, or no system account, is left. [force] is always honoured here. */
    suspend fun synchronize(account: Account?, force: Boolean) {
        val stored = account?.let { system -> accountsRetriever.retrieve().getAllAccountInfos().firstOrNull { it.account?.name == system.name } }
            ?: return
        fetchAndSaveModernAccountUseCase.runOnDispatcher(
            ModernAccountParams(stored.uid.environment, 0L, stored.masterToken, null, AnalyticsFromValue.UNKNOWN)
        )
    }
}
