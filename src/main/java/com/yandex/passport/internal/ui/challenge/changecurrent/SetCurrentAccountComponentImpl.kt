package com.yandex.passport.internal.ui.challenge.changecurrent

import android.accounts.AccountManager
import android.app.Application
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.account.CurrentAccountStorage
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.helper.BootstrapHelper
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.report.AppMetricaReporter
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.ui.challenge.ChallengeChecker
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.ChallengeReporter
import com.yandex.passport.internal.ui.common.web.UrlChecker
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SecretEncryptor
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase
import com.yandex.passport.internal.report.EventReporter as ReportEventReporter

/**
 * Written (in no file; the set-current screen's builder and dependencies name it): the set-current
 * screen's graph, made as Dagger's component would make it from the library's process component
 * ([PassportDi]): the stored accounts, the current one, the account's challenge and the store's
 * view-model factory for the properties it is given. No challenge page opens here (the challenge
 * helper is given no page source), so no page's url is a return url.
 */
internal class SetCurrentAccountComponentImpl(private val application: Application) :
    ChangeCurrentBuilder, ChangeCurrentEventDependencies {

    private val reporter = PassportDi.getPassportProcessGlobalComponent().metricaReporter
    private val analytics = EventReporter(AnalyticsTrackerWrapper(reporter))
    private lateinit var properties: SetCurrentAccountProperties

    override fun setProperties(setCurrentAccountProperties: SetCurrentAccountProperties) =
        apply { properties = setCurrentAccountProperties }

    override fun build(): ChangeCurrentEventDependencies = this

    override fun getViewModelFactory(): ChangeCurrentViewModelFactory2 {
        val flags = FlagRepository()
        val eventReporter = ReportEventReporter(AppMetricaReporter(application, reporter))
        val keys = MasterKeyProvider(FeatureGatedReporter(eventReporter, FeatureFlags(flags)))
        val mapper = AccountMapper()
        val database = DatabaseHelper(application, SecretEncryptor(flags, EncryptReporter(eventReporter), keys), CookieCipher(keys), mapper, flags)
        val accountManager = AndroidAccountManagerHelper(AccountManager.get(application))
        val accounts = SynchronizedAccountProvider(
            ImmediateAccountsRetriever(accountManager, DelayedAccountProvider(database, mapper), database, mapper),
            BootstrapHelper(database)
        )
        val storage = CurrentAccountStorage(PreferenceStorage(application))
        return ChangeCurrentViewModelFactory2(
            ChangeCurrentDependencies(
                DefaultStoreFactory(),
                ChallengeChecker(ChallengeHelper(ChallengeReporter(eventReporter))),
                SetCurrentAccountUseCase(CoroutineDispatchers(), accounts, storage, analytics),
                CurrentAccountManager(storage, accountManager),
                properties,
            )
        )
    }

    override fun getEventReporter(): EventReporter = analytics

    override fun getUrlChecker(): UrlChecker = UrlChecker { false }
}
