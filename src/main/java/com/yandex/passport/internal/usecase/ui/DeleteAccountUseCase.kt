package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountRemovalParams
import com.yandex.passport.internal.core.accounts.AccountRemover
import com.yandex.passport.internal.core.accounts.AccountSpec
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.report.reporters.RevokePlace

/**
 * Takes an account off the device through [AccountRemover] (its tokens revoked, the other apps
 * told), then drops what the library's database keeps of it and reports the logout (the logout and
 * delete challenges and the use-case factory name it).
 */
internal class DeleteAccountUseCase(
    dispatchers: CoroutineDispatchers,
    private val accountRemover: AccountRemover,
    private val eventReporter: EventReporter,
    private val databaseHelper: DatabaseHelper,
) : UseCase<PassportAccount, Unit>(dispatchers.io) {

    override suspend fun handleEvent(params: PassportAccount) {
        accountRemover.removeAccount(
            AccountRemovalParams(AccountSpec(params), true, true, RevokePlace.DELETE_ACCOUNT, false)
        )
        databaseHelper.delete(params.uid)
        eventReporter.reportLogout(params.uid)
    }

    /** The body under the name its suspended call's frame re-enters. */
    suspend fun sync(params: PassportAccount) = handleEvent(params)
}
