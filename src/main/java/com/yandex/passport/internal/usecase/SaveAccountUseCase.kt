/*
 * Saves an account from an authentication result: handleEvent builds an account from the result's
 * environment, master token and uid, saves it, reports analytics and stores any user info as a
 * client token. run hands the params to runOnDispatcher of the TypedHolder base, which is built on
 * the io dispatcher, and returns the account or throws the failure.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.domain.UseCase as TypedHolder
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.report.reporters.PlaceReporter
import com.yandex.passport.internal.AccountsUtils
import com.yandex.passport.internal.analytics.AnalyticsFromValueParams
import com.yandex.passport.internal.stash.StashMap
import com.yandex.passport.internal.usecase.AuthResultParams

internal class SaveAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    val accountsSaver: AccountsSaver,
    val databaseHelper: DatabaseHelper,
    val tokenActionReporter: PlaceReporter
) : TypedHolder<AuthResultParams, PassportAccount>(coroutineDispatchers.io) {

    override suspend fun handleEvent(params: AuthResultParams): PassportAccount {
        val environment = params.environment
        val authResult = params.result
        val masterToken = authResult.account
        val uid = authResult.uid

        val account = AccountsUtils.createAccount(environment, masterToken, uid, StashMap(emptyMap()), null)
        // Later steps use the account the saver returns, not the one built here, so the uid,
        // secondary uid and info come from the saved copy.
        val savedAccount = accountsSaver.saveAccount(account, AnalyticsFromValueParams(params.analyticsFromValue.params), true)
        // Reporting comes before the client token is written, so if reporting throws, no client
        // token is saved.
        tokenActionReporter.reportAnalytics(
            savedAccount.uid.value,
            savedAccount.secondaryUid?.value,
            savedAccount.info.passportFlag,
            params.analyticsFromValue,
            uid.clientTag
        )
        // Without user info in the result, no client token is saved.
        authResult.userInfo?.let {
            databaseHelper.saveClientToken(savedAccount.uid, it)
        }
        return savedAccount
    }

    /** The save as its callers run it: the saved account, or the failure thrown. */
    suspend fun run(params: AuthResultParams): PassportAccount = runOnDispatcher(params).getOrThrow()
}
