/*
 * Bundles what the delete challenge needs into one holder: an optional MVIKotlin StoreFactory, the
 * target Uid, the UI style, the account provider, the delete and phonish-disable use cases,
 * current-account storage and an event reporter. Each call to createBootstrapper passes the whole
 * holder to a new ImmediateAccountsRetriever.
 */
package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.internal.account.CurrentAccountStorage
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase
import com.yandex.passport.internal.usecase.ui.DisablePhonishUseCase
import com.arkivanov.mvikotlin.core.store.StoreFactory as e

internal class DeleteChallengeDependencies(
    val environment: e?,
    val uid: Uid,
    val appTheme: UiStyle,
    val accountsRetriever: SynchronizedAccountProvider,
    val deleteAccountUseCase: DeleteAccountUseCase,
    val currentAccountStorage: CurrentAccountStorage,
    val deletePhonishForever: DisablePhonishUseCase,
    val webAmReporter: EventReporter,
) {
    /** The delete store's executor (the name its view-model factory calls it by). */
    fun createBootstrapper() = ImmediateAccountsRetriever(this)
}
