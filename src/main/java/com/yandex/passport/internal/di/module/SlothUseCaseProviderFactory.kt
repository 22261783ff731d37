/*
 * One Provider class backs three unrelated bindings. Which binding an instance serves depends on
 * the constructor used: each constructor hard-codes the id (0, 1 or 2) and stores its thirteen
 * arguments in the same thirteen shared fields. get() switches on that id and casts each field
 * back to the type that constructor's argument stood for. The constructors and the branches of
 * get() must therefore stay paired slot by slot. Id 0 assembles an AccountsSaver from reporters,
 * storage and the account manager helper; id 1 gathers thirteen performers into a router; id 2
 * combines URL-related dependencies with params taken from an InstanceHolder.
 */
package com.yandex.passport.internal.di.module

import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.account.CurrentAccountStorage
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.flags.experiments.ExperimentsFlags
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.report.reporters.DelayedAccountReporter
import com.yandex.passport.internal.report.reporters.MasterTokenReporter
import dagger.internal.Provider as ReporterDependencyProvider
import com.yandex.passport.internal.report.reporters.StashReporter
import com.yandex.passport.internal.report.reporters.UpdateReporter
import com.yandex.passport.internal.sloth.AuthCookieProvider
import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.internal.sloth.ConnectionSnapshotProvider
import com.yandex.passport.internal.sloth.SlothAnalyticsParams
import com.yandex.passport.internal.sloth.performers.WebAuthNRegisterPerformer as ClickPerformer
import com.yandex.passport.internal.sloth.performers.SaveLoginCredentialsPerformer as CredentialAuthPerformer
import com.yandex.passport.internal.sloth.performers.CredentialPerformer
import com.yandex.passport.internal.sloth.performers.CustomEulaStringsPerformer
import com.yandex.passport.internal.sloth.performers.OtpPerformer as LoginPerformer
import com.yandex.passport.internal.sloth.performers.MagicLinkParamsPerformer
import com.yandex.passport.internal.sloth.performers.WebAuthNAuthPerformer as PerformerBatch
import com.yandex.passport.internal.sloth.performers.PhoneRegionCodePerformer
import com.yandex.passport.internal.sloth.performers.RequestPerformer
import com.yandex.passport.internal.sloth.performers.SavedExperimentsPerformer
import com.yandex.passport.internal.sloth.performers.SignatureHashPerformer
import com.yandex.passport.internal.sloth.performers.SlothPerformerRouter
import com.yandex.passport.internal.sloth.performers.SmsCodePerformer
import com.yandex.passport.internal.sloth.performers.XTokenClientIdPerformer
import com.yandex.passport.internal.usecase.RevokeMasterTokenUseCase
import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.Reporter
import com.yandex.passport.sloth.SlothEnvironment
import com.yandex.passport.internal.flags.experiments.SavedExperimentsProvider as SlothExperiments
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.internal.di.module.SlothDependencyProvider as DependencyProvider
import com.yandex.passport.sloth.dependencies.JsDependencies
import com.yandex.passport.sloth.dependencies.SlothFlags
import com.yandex.passport.sloth.url.InitialUrlProvider
import com.yandex.passport.sloth.url.UrlParamsBuilder
import di.InstanceHolder
import dagger.internal.Provider
import dagger.internal.Provider as PerformerProvider

/**
 * Id 0 builds an [AccountsSaver], id 1 a [SlothPerformerRouter], any other id an [InitialUrlProvider].
 * Slot names give the role of each slot for ids 0 and 2; for id 1 every slot supplies a performer.
 */
class SlothUseCaseProviderFactory : Provider<Any> {
    /**
     * Set only by the constructors: 1 by the performer constructor, 2 by the InstanceHolder
     * constructor and 0 by the CoreModule constructor. get() treats every value other than 0 and 1
     * as the id 2 case.
     */
    @JvmField val id: Int

    /** The module for id 0, the SMS code performer provider for id 1, the params holder otherwise. */
    @JvmField val source: Any
    /**
     * For id 1 this slot holds the login performer provider.
     */
    @JvmField val stashReporterOrJsDependencies: Provider<*>
    /**
     * For id 1 this slot holds the magic link params performer provider.
     */
    @JvmField val masterTokenReporterOrLanguageProvider: Provider<*>
    /**
     * For id 1 this slot holds the saved experiments performer provider.
     */
    @JvmField val updateReporterOrAnalyticsParams: Provider<*>
    /**
     * For id 1 this slot holds the credential auth performer provider.
     */
    @JvmField val propertiesOrBaseUrlProvider: Provider<*>
    /**
     * For id 1 this slot holds the credential performer provider.
     */
    @JvmField val accountManagerHelperOrEventSender: Provider<*>
    /**
     * For id 1 this slot holds the signature hash performer provider.
     */
    @JvmField val databaseHelperOrExperiments: Provider<*>
    /**
     * For id 1 this slot holds the custom EULA strings performer provider.
     */
    @JvmField val delayedReporterOrAuthCookieProvider: Provider<*>
    /**
     * For id 1 this slot holds the phone region code performer provider.
     */
    @JvmField val accountStorageOrSnapshotProvider: Provider<*>
    /**
     * For id 1 this slot holds the request performer provider.
     */
    @JvmField val announcerOrEnvironment: Provider<*>
    /**
     * For id 1 this slot holds the performer batch provider. For id 2 it must be a
     * SlothDependencyProvider, because flags are read from its dependencies.
     */
    @JvmField val accountMapperOrFlagsSource: Provider<*>
    /**
     * For id 1 this slot holds the click performer provider.
     */
    @JvmField val eventReporterOrUrlParamsBuilder: Provider<*>
    /**
     * For id 1 this slot holds the XToken client id performer provider.
     */
    @JvmField val revokeUseCaseOrReporter: Provider<*>

    /**
     * The performer constructor sets id 1 and spreads the thirteen performer providers over the
     * shared slots. The id 1 branch of get() reads them back in the same parameter order.
     */
    constructor(
        credentialPerformerProvider: Provider<*>,
        requestPerformerProvider: Provider<*>,
        clickPerformerProvider: Provider<*>,
        xTokenClientIdPerformerProvider: Provider<*>,
        loginPerformerProvider: Provider<*>,
        magicLinkParamsPerformerProvider: Provider<*>,
        savedExperimentsPerformerProvider: Provider<*>,
        credentialAuthPerformerProvider: Provider<*>,
        signatureHashPerformerProvider: Provider<*>,
        customEulaStringsPerformerProvider: Provider<*>,
        phoneRegionCodePerformerProvider: Provider<*>,
        smsCodePerformerProvider: ReporterDependencyProvider<*>,
        performerBatchProvider: PerformerProvider<*>
    ) {
        id = 1
        accountManagerHelperOrEventSender = credentialPerformerProvider
        announcerOrEnvironment = requestPerformerProvider
        eventReporterOrUrlParamsBuilder = clickPerformerProvider
        revokeUseCaseOrReporter = xTokenClientIdPerformerProvider
        stashReporterOrJsDependencies = loginPerformerProvider
        masterTokenReporterOrLanguageProvider = magicLinkParamsPerformerProvider
        updateReporterOrAnalyticsParams = savedExperimentsPerformerProvider
        propertiesOrBaseUrlProvider = credentialAuthPerformerProvider
        databaseHelperOrExperiments = signatureHashPerformerProvider
        delayedReporterOrAuthCookieProvider = customEulaStringsPerformerProvider
        accountStorageOrSnapshotProvider = phoneRegionCodePerformerProvider
        // For id 1, source holds a provider rather than a module or holder. The id 1 branch casts
        // it back to a provider before calling get().
        source = smsCodePerformerProvider
        accountMapperOrFlagsSource = performerBatchProvider
    }

    /**
     * The params holder is stored whole, and its instance is read on each get() rather than at
     * construction.
     */
    constructor(
        paramsHolder: InstanceHolder<*>,
        jsDependenciesProvider: DependencyProvider<*>,
        languageProvider: DependencyProvider<*>,
        analyticsParamsProvider: DependencyProvider<*>,
        baseUrlProvider: DependencyProvider<*>,
        eventSenderProvider: Provider<*>,
        experimentsFlags: ExperimentsFlags,
        authCookieProvider: DependencyProvider<*>,
        connectionSnapshotProvider: DependencyProvider<*>,
        environmentProvider: Provider<*>,
        flagsSource: DependencyProvider<*>,
        urlParamsBuilderProvider: Provider<*>,
        reporterProvider: Provider<*>
    ) {
        id = 2
        source = paramsHolder
        stashReporterOrJsDependencies = jsDependenciesProvider
        masterTokenReporterOrLanguageProvider = languageProvider
        updateReporterOrAnalyticsParams = analyticsParamsProvider
        propertiesOrBaseUrlProvider = baseUrlProvider
        accountManagerHelperOrEventSender = eventSenderProvider
        databaseHelperOrExperiments = experimentsFlags
        delayedReporterOrAuthCookieProvider = authCookieProvider
        accountStorageOrSnapshotProvider = connectionSnapshotProvider
        announcerOrEnvironment = environmentProvider
        // flagsSource must stay a SlothDependencyProvider, because the id 2 branch reads
        // dependencies.flags from it directly.
        accountMapperOrFlagsSource = flagsSource
        eventReporterOrUrlParamsBuilder = urlParamsBuilderProvider
        revokeUseCaseOrReporter = reporterProvider
    }

    /**
     * The account-saving constructor sets id 0 and stores each provider in the slot named after
     * its role. The id 0 branch reorders them to fit the AccountsSaver parameter list.
     */
    constructor(
        module: CoreModule,
        androidAccountManagerHelperProvider: Provider<*>,
        accountsChangesAnnouncerProvider: Provider<*>,
        eventReporterProvider: Provider<*>,
        revokeMasterTokenUseCaseProvider: Provider<*>,
        stashReporterProvider: Provider<*>,
        masterTokenReporterProvider: Provider<*>,
        updateReporterProvider: Provider<*>,
        propertiesProvider: Provider<*>,
        databaseHelperProvider: Provider<*>,
        delayedAccountReporterProvider: Provider<*>,
        currentAccountStorageProvider: Provider<*>,
        accountMapperProvider: Provider<*>
    ) {
        id = 0
        source = module
        accountManagerHelperOrEventSender = androidAccountManagerHelperProvider
        announcerOrEnvironment = accountsChangesAnnouncerProvider
        eventReporterOrUrlParamsBuilder = eventReporterProvider
        revokeUseCaseOrReporter = revokeMasterTokenUseCaseProvider
        stashReporterOrJsDependencies = stashReporterProvider
        masterTokenReporterOrLanguageProvider = masterTokenReporterProvider
        updateReporterOrAnalyticsParams = updateReporterProvider
        propertiesOrBaseUrlProvider = propertiesProvider
        databaseHelperOrExperiments = databaseHelperProvider
        delayedReporterOrAuthCookieProvider = delayedAccountReporterProvider
        accountStorageOrSnapshotProvider = currentAccountStorageProvider
        accountMapperOrFlagsSource = accountMapperProvider
    }

    /**
     * Each branch reads every slot it needs once per call and builds a new object. A slot holding
     * the wrong type surfaces here as a ClassCastException, not at construction.
     */
    override fun get(): Any {
        when (id) {
            0 -> {
                // Each cast in this branch matches the role named first in the slot's name.
                val androidAccountManagerHelper =
                    accountManagerHelperOrEventSender.get() as AndroidAccountManagerHelper
                val accountsChangesAnnouncer = announcerOrEnvironment.get() as AccountsChangesAnnouncer
                val eventReporter = eventReporterOrUrlParamsBuilder.get() as EventReporter
                val revokeMasterTokenUseCase = revokeUseCaseOrReporter.get() as RevokeMasterTokenUseCase
                val stashReporter = stashReporterOrJsDependencies.get() as StashReporter
                val masterTokenReporter = masterTokenReporterOrLanguageProvider.get() as MasterTokenReporter
                val updateReporter = updateReporterOrAnalyticsParams.get() as UpdateReporter
                val properties = propertiesOrBaseUrlProvider.get() as PassportProperties
                val databaseHelper = databaseHelperOrExperiments.get() as DatabaseHelper
                val delayedAccountReporter = delayedReporterOrAuthCookieProvider.get() as DelayedAccountReporter
                val currentAccountStorage = accountStorageOrSnapshotProvider.get() as CurrentAccountStorage
                val accountMapper = accountMapperOrFlagsSource.get() as AccountMapper
                // The arguments follow the AccountsSaver parameter order, not the read order. For
                // example, the revoke master token use case is read fourth but passed tenth, after
                // the delayed account reporter.
                return AccountsSaver(
                    androidAccountManagerHelper,
                    accountsChangesAnnouncer,
                    eventReporter,
                    stashReporter,
                    masterTokenReporter,
                    updateReporter,
                    properties,
                    databaseHelper,
                    delayedAccountReporter,
                    revokeMasterTokenUseCase,
                    currentAccountStorage,
                    accountMapper
                )
            }
            // The thirteen performers are read and passed to the router in the same order as the
            // performer constructor's parameters, so slot and argument positions line up one to
            // one.
            1 -> {
                val credentialPerformer = accountManagerHelperOrEventSender.get() as CredentialPerformer
                val requestPerformer = announcerOrEnvironment.get() as RequestPerformer
                val clickPerformer = eventReporterOrUrlParamsBuilder.get() as ClickPerformer
                val xTokenClientIdPerformer = revokeUseCaseOrReporter.get() as XTokenClientIdPerformer
                val loginPerformer = stashReporterOrJsDependencies.get() as LoginPerformer
                val magicLinkParamsPerformer = masterTokenReporterOrLanguageProvider.get() as MagicLinkParamsPerformer
                val savedExperimentsPerformer = updateReporterOrAnalyticsParams.get() as SavedExperimentsPerformer
                val credentialAuthPerformer = propertiesOrBaseUrlProvider.get() as CredentialAuthPerformer
                val signatureHashPerformer = databaseHelperOrExperiments.get() as SignatureHashPerformer
                val customEulaStringsPerformer =
                    delayedReporterOrAuthCookieProvider.get() as CustomEulaStringsPerformer
                val phoneRegionCodePerformer = accountStorageOrSnapshotProvider.get() as PhoneRegionCodePerformer
                // source is typed Any, so it is cast back to the provider it was stored as before
                // get() is called. A source holding a module or an InstanceHolder would fail this
                // cast.
                val smsCodePerformer = (source as ReporterDependencyProvider<*>).get() as SmsCodePerformer
                val performerBatch = (accountMapperOrFlagsSource as PerformerProvider<*>).get() as PerformerBatch
                return SlothPerformerRouter(
                    credentialPerformer,
                    requestPerformer,
                    clickPerformer,
                    xTokenClientIdPerformer,
                    loginPerformer,
                    magicLinkParamsPerformer,
                    savedExperimentsPerformer,
                    credentialAuthPerformer,
                    signatureHashPerformer,
                    customEulaStringsPerformer,
                    phoneRegionCodePerformer,
                    smsCodePerformer,
                    performerBatch
                )
            }
            else -> {
                // The holder's current instance is read at call time, so a holder whose instance
                // changes yields different params on later calls. A non-SlothParams instance fails
                // the cast.
                val params = (source as InstanceHolder<*>).instance as SlothParams
                val jsDependencies = stashReporterOrJsDependencies.get() as JsDependencies
                val languageProvider = masterTokenReporterOrLanguageProvider.get() as UiLanguageProvider
                val analyticsParams = updateReporterOrAnalyticsParams.get() as SlothAnalyticsParams
                val baseUrlProvider = propertiesOrBaseUrlProvider.get() as BaseUrlProvider
                val eventSender = accountManagerHelperOrEventSender.get() as EventSender
                val experiments = databaseHelperOrExperiments.get() as SlothExperiments
                val authCookieProvider = delayedReporterOrAuthCookieProvider.get() as AuthCookieProvider
                val connectionSnapshotProvider = accountStorageOrSnapshotProvider.get() as ConnectionSnapshotProvider
                // The environment comes from the slot that holds the accounts changes announcer
                // for id 0.
                val environment = announcerOrEnvironment.get() as SlothEnvironment
                // Flags are read straight from the dependencies, not through get().
                val flags: SlothFlags = (accountMapperOrFlagsSource as DependencyProvider<*>).dependencies.flags
                val urlParamsBuilder = eventReporterOrUrlParamsBuilder.get() as UrlParamsBuilder
                val reporter = revokeUseCaseOrReporter.get() as Reporter
                // The arguments follow the InstanceHolder constructor's parameter order. The
                // params take the holder's position and the flags take the flagsSource position.
                return InitialUrlProvider(
                    params,
                    jsDependencies,
                    languageProvider,
                    analyticsParams,
                    baseUrlProvider,
                    eventSender,
                    experiments,
                    authCookieProvider,
                    connectionSnapshotProvider,
                    environment,
                    flags,
                    urlParamsBuilder,
                    reporter
                )
            }
        }
    }
}
