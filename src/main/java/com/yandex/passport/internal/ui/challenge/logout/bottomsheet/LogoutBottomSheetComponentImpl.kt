/*
 * Builds the logout sheet's dependencies by hand, from the application and the process component.
 * One flag repository and one event reporter feed the account storage chain, the sheet's reporter
 * and a lazily made view model factory. The same object serves as builder, component and
 * dependencies, so build returns itself. setProperties must run before the factory is first read,
 * because the factory's initializer reads the lateinit properties; both inject and
 * getViewModelFactory read it.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.accounts.AccountManager
import android.app.Application
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.helper.BootstrapHelper
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.report.AppMetricaReporter
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.reporters.AccountReporter
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.report.reporters.LogoutBottomsheetReporter
import com.yandex.passport.internal.report.reporters.ReporterTag
import com.yandex.passport.internal.ui.challenge.logout.BSContentState
import com.yandex.passport.internal.ui.challenge.logout.LogoutProperties
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SecretEncryptor

/**
 * The logout sheet's graph, made as Dagger's component would make it from the library's process
 * component ([PassportDi]): the stored accounts, the flags, the member accounts, the sheet's
 * reporter and its view model's factory for the account and choices in the properties its builder
 * is given (the sheet's component and dependencies name it).
 */
internal class LogoutBottomSheetComponentImpl(
    private val application: Application,
) : LogoutBottomSheetComposeBuilder, LogoutBottomSheetComponent, LogoutBottomSheetDependencies {

    /**
     * The same flag repository reaches the encryptor, the database, the feature flags, the store
     * factory and getFlagRepository, so they all read the same flags.
     */
    private val flags = FlagRepository()
    private val eventReporter =
        EventReporter(AppMetricaReporter(application, PassportDi.getPassportProcessGlobalComponent().metricaReporter))

    /**
     * One master key provider serves both the secret encryptor and the cookie cipher. One mapper
     * and one database are passed to each layer of the retriever and to the bootstrap helper.
     */
    private val accounts: SynchronizedAccountProvider = run {
        val keys = MasterKeyProvider(FeatureGatedReporter(eventReporter, FeatureFlags(flags)))
        val mapper = AccountMapper()
        val database = DatabaseHelper(application, SecretEncryptor(flags, EncryptReporter(eventReporter), keys), CookieCipher(keys), mapper, flags)
        SynchronizedAccountProvider(
            ImmediateAccountsRetriever(
                AndroidAccountManagerHelper(AccountManager.get(application)),
                DelayedAccountProvider(database, mapper),
                database,
                mapper
            ),
            BootstrapHelper(database)
        )
    }

    private val reporter = LogoutBottomsheetReporter(eventReporter)

    /**
     * Only setProperties sets this. If the factory is read before then, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var properties: LogoutProperties

    /**
     * lazy creates one factory per component, on first access. The injected activity and
     * getViewModelFactory callers therefore share that factory, and its store is given these
     * properties.
     */
    private val factory by lazy {
        LogoutViewModelFactory(
            LogoutStoreFactory(
                DefaultStoreFactory(),
                accounts,
                flags,
                MemberAccountRepository(AccountReporter(eventReporter)),
                properties,
                properties.showLogoutOnDevice,
            )
        )
    }

    /**
     * The cast throws ClassCastException for any BSContentState that is not LogoutProperties.
     * apply returns this, so a call to build can follow, as the Compose host does.
     */
    override fun setProperties(properties: BSContentState) = apply { this.properties = properties as LogoutProperties }

    override fun build(): LogoutBottomSheetDependencies = this

    override fun getLogoutReporter(): ReporterTag = reporter

    override fun getViewModelFactory(): LogoutViewModelFactory = factory

    override fun getFlagRepository(): FlagRepository = flags

    /**
     * Reading the factory here creates it if needed, so properties must already be set when inject
     * is called.
     */
    override fun inject(activity: LogoutBottomSheetActivity) {
        activity.logoutReporter = reporter
        activity.viewModelFactory = factory
        activity.flagRepository = flags
    }
}
