/*
 * Builds and holds the library's process-wide objects from three inputs that the Builder requires:
 * the application context, the metrics reporter and the host properties. Some getters cache a
 * single instance under the object's lock: the event reporter, database, preferences, master key,
 * performer set, network factory, experiments updater and social browser reporter. Most other
 * getters build a fresh object on each call over those cached parts. Login, the client chooser and
 * experiments all use the one AuthScreenFactory wiring. The accounts-changed announcer and the
 * activity tracker are created with the component and shared by every caller.
 */
package com.yandex.passport.internal.di.component;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineScopesImpl;
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper;
import com.yandex.passport.internal.analytics.SocialBrowserReporter;
import com.yandex.passport.common.permission.PermissionChecker;
import com.yandex.passport.internal.account.CurrentAccountStorage;
import com.yandex.passport.internal.core.accounts.AccountRemover;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider;
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever;
import com.yandex.passport.internal.core.accounts.MemberAccountRepository;
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.features.FeatureFlags;
import com.yandex.passport.internal.helper.BootstrapHelper;
import com.yandex.passport.internal.network.mappers.AccountMapper;
import com.yandex.passport.internal.push.ChooserWrapperLambda;
import com.yandex.passport.internal.push.PushSubscriber;
import com.yandex.passport.internal.push.PushSubscriptionStarter;
import com.yandex.passport.internal.push.PushVersionMigration;
import com.yandex.passport.internal.push.SubscriptionEnqueuePerformer;
import com.yandex.passport.internal.report.AppMetricaReporter;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.report.reporters.EncryptReporter;
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter;
import com.yandex.passport.internal.usecase.CookieCipher;
import com.yandex.passport.internal.usecase.MasterKeyProvider;
import com.yandex.passport.internal.usecase.SecretEncryptor;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.experiments.SavedExperimentsProvider;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.sloth.SlothContext;
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManager;
import com.yandex.passport.internal.sloth.performers.CredentialPerformer;
import com.yandex.passport.internal.sloth.performers.CustomEulaStringsPerformer;
import com.yandex.passport.internal.sloth.performers.MagicLinkParamsPerformer;
import com.yandex.passport.internal.sloth.performers.OtpPerformer;
import com.yandex.passport.internal.sloth.performers.PhoneRegionCodePerformer;
import com.yandex.passport.internal.sloth.performers.RequestPerformer;
import com.yandex.passport.internal.sloth.performers.SaveLoginCredentialsPerformer;
import com.yandex.passport.internal.sloth.performers.SavedExperimentsPerformer;
import com.yandex.passport.internal.sloth.performers.SignatureHashPerformer;
import com.yandex.passport.internal.sloth.performers.SlothPerformerRouter;
import com.yandex.passport.internal.di.module.SlothUseCaseProviderFactory;
import com.yandex.passport.internal.sloth.performers.SmsCodePerformer;
import com.yandex.passport.internal.sloth.performers.WebAuthNAuthPerformer;
import com.yandex.passport.internal.sloth.performers.WebAuthNRegisterPerformer;
import com.yandex.passport.internal.sloth.performers.XTokenClientIdPerformer;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHandler;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.ui.challenge.logout.ChallengeLogoutComponentBuilder;
import com.yandex.passport.internal.ui.challenge.logout.ChallengeLogoutComponentImpl;
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory;
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration;

import java.util.Collections;

import com.bumptech.glide.c_2;
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl;
import com.yandex.passport.data.mapper.UserInfoMapper;
import com.yandex.passport.data.models.AuthorizationResultData;
import com.yandex.passport.data.network.ApiRequest2;
import com.yandex.passport.internal.network.NetworkStorage;
import com.yandex.passport.data.network.AuthorizationResultTransformer;
import com.yandex.passport.data.network.ByPasswordRequestData;
import com.yandex.passport.data.network.GetUserInfoRequestFactory;
import com.yandex.passport.data.network.SomeRequestFactory;
import com.yandex.passport.data.network.TokenRequestParams;
import com.yandex.passport.data.network.UserInfoResponse;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.network.mappers.AuthorizationResultDataMapper;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.report.reporters.AuthSdkReporter;
import com.yandex.passport.internal.report.reporters.ExternalAnalyticsReporter;
import com.yandex.passport.internal.report.reporters.PlaceReporter;
import com.yandex.passport.internal.ui.bouncer.BouncerComponent;
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase;
import com.yandex.passport.internal.usecase.GetAllUserInfoUseCase;
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase;
import com.yandex.passport.internal.usecase.SaveAccountUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase;

import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import io.appmetrica.analytics.IReporterYandex;

/** The library process's component, written by hand in the form Dagger gives it. */
public final class DaggerPassportProcessGlobalComponent implements PassportProcessGlobalComponent {

    /**
     * Set once by the Builder; every object built here that needs a context gets this one.
     */
    private final Context applicationContext;
    /**
     * Wrapped by the analytics trackers and by the event reporter's sink, and returned as is by
     * getMetricaReporter.
     */
    private final IReporterYandex reporter;
    /**
     * Passed to the locale helpers, several performers, push starting and the login controller.
     */
    private final PassportProperties2 properties;
    /**
     * Built on the first getSocialBrowserReporter call, then reused.
     */
    private SocialBrowserReporter socialBrowserReporter;
    /** The library's flags at their shipped values (no experiment is loaded in this process). */
    private final FlagRepository flagRepository = new FlagRepository();
    /**
     * Built lazily under the object's lock; most reporters and use cases here wrap this one
     * instance.
     */
    private EventReporter eventReporter;
    /**
     * A separate lazily built reporter over the analytics tracker, not a wrapper of eventReporter.
     */
    private com.yandex.passport.internal.analytics.EventReporter analyticsReporter;
    /**
     * Built lazily; one helper for the process, so every retriever and use case reads and writes
     * the same tables.
     */
    private DatabaseHelper databaseHelper;
    /**
     * Built lazily and shared by current account storage, auto login, push and the report use
     * cases.
     */
    private PreferenceStorage preferenceStorage;
    /**
     * One mapper shared by the database helper and the account providers.
     */
    private final AccountMapper accountMapper = new AccountMapper();
    /**
     * Shared by every SecretEncryptor and CookieCipher the getters make.
     */
    private MasterKeyProvider masterKeyProvider;
    /**
     * Built once by createPerformerSet on the first getPerformerSet call.
     */
    private com.yandex.passport.internal.methods.performer.PerformerSet performerSet;
    /**
     * Final and created in the constructor, so it exists before any getter runs.
     */
    private final com.yandex.passport.internal.ui.util.ActivityTracker activityTracker;

    /**
     * Private, so only Builder.build calls it, after it has checked that none of the three inputs
     * is null.
     */
    private DaggerPassportProcessGlobalComponent(Context applicationContext, IReporterYandex reporter,
                                                 PassportProperties2 properties) {
        this.applicationContext = applicationContext;
        this.reporter = reporter;
        this.properties = properties;
        // A process singleton built with the component, so the tracker registers for the
        // activities' lifecycle at the library's start; its scope's failures are logged.
        this.activityTracker = new com.yandex.passport.internal.ui.util.ActivityTracker(applicationContext,
                kotlinx.coroutines.CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, e) -> {
                    // Failures in the tracker's scope are logged under the ForegroundDetector tag.
                    com.yandex.passport.legacy.LegacyLogger.error("ForegroundDetector", e);
                    // Kotlin's function type returns Unit, so the Java lambda must return
                    // Unit.INSTANCE.
                    return kotlin.Unit.INSTANCE;
                }));
    }

    @Override
    public com.yandex.passport.internal.ui.util.ActivityTracker getActivityTracker() {
        return activityTracker;
    }

    // The auth screens' getters (ui/BaseAuthActivity, ui/authsdk/AuthSdkDependenciesProvider).
    private AuthScreenFactory authScreenFactory;
    /**
     * Built on the first getExperimentsUpdater call, then reused.
     */
    private com.yandex.passport.internal.flags.experiments.ExperimentsUpdater experimentsUpdater;

    /**
     * Synchronized lazy creation, so every caller gets the same AuthScreenFactory and its lazies
     * and shared request pieces are built only once.
     */
    synchronized AuthScreenFactory getAuthScreenFactory() {
        if (authScreenFactory == null) authScreenFactory = new AuthScreenFactory(this);
        return authScreenFactory;
    }

    @Override
    public com.yandex.passport.internal.helper.LocaleHelper getLocaleHelper() {
        // A new LocaleHelper on each call over the same host properties.
        return new com.yandex.passport.internal.helper.LocaleHelper(properties);
    }

    /** A due update loads the environment's experiments ({@link com.yandex.passport.internal.flags.experiments.ExperimentsLoader}) in the process scope. */
    @Override
    public synchronized com.yandex.passport.internal.flags.experiments.ExperimentsUpdater getExperimentsUpdater() {
        // Built once; later calls return the same updater and the same scopes.
        if (experimentsUpdater == null) {
            // The experiment requests use the shared network wiring, so they go to the same
            // backend url as sign-in.
            AuthScreenFactory network = getAuthScreenFactory();
            // The loader fetches through ExperimentsApi and keeps the results in
            // ExperimentsStorage over the application context.
            com.yandex.passport.internal.flags.experiments.ExperimentsLoader loader = new com.yandex.passport.internal.flags.experiments.ExperimentsLoader(
                    new com.yandex.passport.data.network.ExperimentsApi(network.getDispatchers(), network.getOkHttp(), network.getBackendReporter(),
                            new com.yandex.passport.data.network.ExperimentsRequestFactory(network.getBaseUrls(), network.getQuery())),
                    new com.yandex.passport.internal.flags.experiments.ExperimentsStorage(applicationContext));
            // One scope set belongs to this updater, and each due update launches in its global
            // scope.
            CoroutineScopesImpl scopes = new CoroutineScopesImpl(network.getDispatchers());
            // The callback launches the load and returns at once, so the caller never waits for
            // the experiments.
            experimentsUpdater = new com.yandex.passport.internal.flags.experiments.ExperimentsUpdater(environment -> {
                // A load that fails (no backend for the environment) is logged; the stored experiments stay.
                kotlinx.coroutines.BuildersKt.launch(scopes.getGlobal(), kotlinx.coroutines.CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, e) -> {
                    com.yandex.passport.legacy.LegacyLogger.error("ExperimentsUpdater", e);
                    return kotlin.Unit.INSTANCE;
                }), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> loader.load(environment, (kotlin.coroutines.Continuation) continuation));
                // Unit goes back to Kotlin while the load goes on in the launched coroutine.
                return kotlin.Unit.INSTANCE;
            });
        }
        return experimentsUpdater;
    }

    @Override
    public com.yandex.passport.internal.core.accounts.AccountsUpdater getAccountsUpdater() {
        // A new updater on each call; its constructor gets the event reporter, which the place
        // reporter then replaces.
        com.yandex.passport.internal.core.accounts.AccountsUpdater updater =
                new com.yandex.passport.internal.core.accounts.AccountsUpdater(getAndroidAccountManagerHelper(), getEventReporter());
        // Swaps in a place reporter over the same event reporter and the process's flags.
        updater.eventReporter = new PlaceReporter(getEventReporter(), new FeatureFlags(flagRepository));
        // The component's single announcer, the one getAccountsChangesAnnouncer also returns, so
        // its listeners hear changes made through any updater from here.
        updater.announcer = accountsChangesAnnouncer;
        return updater;
    }

    /** Made as the performers make theirs ({@code PerformerSetFactory.kt}, {@code createPerformerSet}). */
    @Override
    public com.yandex.passport.internal.account.CurrentAccountManager getCurrentAccountManager() {
        // A fresh manager each call; it shares only the cached preference storage behind
        // CurrentAccountStorage.
        return new com.yandex.passport.internal.account.CurrentAccountManager(getCurrentAccountStorage(), getAndroidAccountManagerHelper());
    }

    @Override
    public com.yandex.passport.internal.autologin.AutoLoginUseCase getAutoLoginUseCase() {
        // A fresh use case each call over the cached preference storage.
        return new com.yandex.passport.internal.autologin.AutoLoginUseCase(getPreferenceStorage());
    }

    /** The common params the event reporter's sink gives each event ({@link #getEventReporter}). */
    @Override
    public com.yandex.passport.internal.report.CommonParamsProvider getCommonParamsProvider() {
        // A fresh provider each call; getEventReporter builds its own provider the same way and
        // does not call this getter.
        return new com.yandex.passport.internal.report.CommonParamsProvider(new com.yandex.passport.internal.UiLanguageProvider(
                applicationContext, new com.yandex.passport.internal.helper.LocaleHelper(properties)), properties);
    }

    @Override
    public com.yandex.passport.internal.filter.AccountFilterRepository getAccountFilterRepository() {
        // A new repository each call, given only the application details among its arguments.
        return new com.yandex.passport.internal.filter.AccountFilterRepository(null,
                new com.yandex.passport.common.common.ApplicationDetailsProvider(applicationContext), "", null);
    }

    @Override
    public com.yandex.passport.internal.network.client.ClientChooser getClientChooser() {
        // The factory's lazy chooser, the same one the login controller uses.
        return getAuthScreenFactory().getClientChooser();
    }

    @Override
    public com.yandex.passport.internal.helper.PersonProfileHelper getPersonProfileHelper() {
        // A new helper each call over the factory's shared synchronizer and chooser.
        return getAuthScreenFactory().personProfileHelper();
    }

    @Override
    public com.yandex.passport.internal.usecase.SuggestedLanguageUseCase getSuggestedLanguageUseCase() {
        // A new use case each call, with its own request over the shared network wiring.
        return getAuthScreenFactory().suggestedLanguageUseCase();
    }

    public static PassportProcessGlobalComponent.Builder builder() {
        // Callers must set all three inputs before build, or build throws.
        return new Builder();
    }

    @Override
    public IReporterYandex getMetricaReporter() {
        return reporter;
    }

    @Override
    public PassportProperties2 getProperties() {
        return properties;
    }

    @Override
    public synchronized SocialBrowserReporter getSocialBrowserReporter() {
        // One reporter for the process, over the analytics reporter the process was built with.
        if (socialBrowserReporter == null) {
            // The tracker supplier wraps the process's metrics reporter. The factory's result is
            // cast, so a different type throws ClassCastException.
            socialBrowserReporter = (SocialBrowserReporter) new com.yandex.passport.internal.di.module.AnalyticsNetworkProvider(
                    new com.yandex.passport.internal.di.module.ProvidersModule(), () -> new AnalyticsTrackerWrapper(reporter), 1).get();
        }
        return socialBrowserReporter;
    }

    /**
     * Nothing is cached here: each call asks the provider factory again and gets the manager it
     * returns.
     */
    @Override
    public CredentialManager getCredentialManagerInterface() {
        // The provider: the platform's credential service where the device has one, else the
        // library's own no-op manager.
        return (CredentialManager) new com.yandex.passport.internal.di.module.SlothNetworkProvider(
                new com.yandex.passport.internal.di.module.ProvidersModule(), () -> reporter, () -> applicationContext, 2).get();
    }

    @Override
    public ChallengeLogoutComponentBuilder createLogoutComponent() {
        // Each call makes a new subcomponent over this component, so its objects share this
        // component's cached parts.
        return new ChallengeLogoutComponentImpl(this);
    }

    @Override
    public com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentComponentBuilder createSetCurrentAccountComponent() {
        // A new subcomponent each call over this component.
        return new com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentChallengeComponentImpl(this);
    }

    @Override
    public com.yandex.passport.internal.ui.challenge.delete.DeleteForeverComponentBuilder createDeleteForever() {
        // A new subcomponent each call over this component.
        return new com.yandex.passport.internal.ui.challenge.delete.DeleteForeverComponentImpl(this);
    }

    @Override
    public Provider<SlothPerformConfiguration> getSlothStandalonePerformConfiguration() {
        // The standalone screen adds no performers of its own.
        return () -> new SlothPerformConfiguration(Collections.emptyList());
    }

    @Override
    public Provider<SlothDependenciesFactory> getSlothDependenciesFactory() {
        // Each get builds a new factory and router, with every performer passed as a supplier that
        // builds it when called.
        return () -> {
            // One credential manager for both the credential performer and the save-login
            // performer of this router.
            CredentialManager credentials = getCredentialManagerInterface();
            // The router as the SlothUseCaseProviderFactory (id 1) makes it, from the performers' providers.
            return new SlothDependenciesFactory((SlothPerformerRouter) new SlothUseCaseProviderFactory(
                    () -> new CredentialPerformer(credentials, applicationContext), () -> new RequestPerformer(applicationContext),
                    () -> new WebAuthNRegisterPerformer(), () -> new XTokenClientIdPerformer(properties), () -> new OtpPerformer(),
                    () -> new MagicLinkParamsPerformer(properties, new AnalyticsHelper(applicationContext)),
                    () -> new SavedExperimentsPerformer(new SavedExperimentsProvider(Collections.emptyMap())),
                    () -> new SaveLoginCredentialsPerformer(credentials), () -> new SignatureHashPerformer(applicationContext),
                    () -> new CustomEulaStringsPerformer(new SlothContext(applicationContext, properties)),
                    () -> new PhoneRegionCodePerformer(applicationContext),
                    () -> new SmsCodePerformer(applicationContext,
                            new SmsRetrieverHandler(applicationContext, new PreferenceStorage(applicationContext)),
                            new AnalyticsTrackerWrapper(reporter), new CoroutineScopesImpl(new CoroutineDispatchers())),
                    () -> new WebAuthNAuthPerformer()).get());
        };
    }

    /**
     * The library's event reporter, over the process's metrica reporter (the sink,
     * {@code MetricaEventReporter}: each event with the common params).
     */
    @Override
    public synchronized EventReporter getEventReporter() {
        // The first call builds the reporter; the lock makes concurrent first callers share one
        // instance.
        if (eventReporter == null) {
            // The sink gets its own common params provider, built the same way as
            // getCommonParamsProvider's.
            eventReporter = new EventReporter(new com.yandex.passport.internal.report.MetricaEventReporter(applicationContext,
                    new com.yandex.passport.internal.report.CommonParamsProvider(new com.yandex.passport.internal.UiLanguageProvider(
                            applicationContext, new com.yandex.passport.internal.helper.LocaleHelper(properties)), properties),
                    reporter, new AnalyticsHelper(applicationContext)));
        }
        return eventReporter;
    }

    /** The web sign-in screens report through the same reporter. */
    @Override
    public EventReporter getWebAmReporter() {
        return getEventReporter();
    }

    public synchronized com.yandex.passport.internal.analytics.EventReporter getAnalyticsReporter() {
        // Built lazily under the same lock as the other cached objects.
        if (analyticsReporter == null) {
            analyticsReporter = new com.yandex.passport.internal.analytics.EventReporter(new AnalyticsTrackerWrapper(reporter));
        }
        return analyticsReporter;
    }

    /** The library's database, one for the process. */
    public synchronized DatabaseHelper getDatabaseHelper() {
        // Built once, so every account reader and token use case works through this one
        // SQLiteOpenHelper and its database connection.
        if (databaseHelper == null) {
            // The encryptor and cipher getters build the master key provider, and through it the
            // event reporter, before the database. All these getters lock the same object, and
            // Java monitors are reentrant, so the nested calls don't block.
            databaseHelper = new DatabaseHelper(applicationContext, getSecretEncryptor(), getCookieCipher(),
                    accountMapper, flagRepository);
        }
        return databaseHelper;
    }

    /** The process's master key, behind the library's encryption of its secrets and cookies. */
    private synchronized MasterKeyProvider getMasterKeyProvider() {
        if (masterKeyProvider == null) {
            // Built once, so every encryptor and cipher reads one key source, with reports going
            // through the shared event reporter.
            masterKeyProvider = new MasterKeyProvider(new FeatureGatedReporter(getEventReporter(), new FeatureFlags(flagRepository)));
        }
        return masterKeyProvider;
    }

    public SecretEncryptor getSecretEncryptor() {
        // A fresh encryptor on each call; only the flags, the event reporter and the master key
        // provider behind it are shared.
        return new SecretEncryptor(flagRepository, new EncryptReporter(getEventReporter()), getMasterKeyProvider());
    }

    public CookieCipher getCookieCipher() {
        // A fresh cipher on each call over the shared master key provider.
        return new CookieCipher(getMasterKeyProvider());
    }

    @Override
    public synchronized com.yandex.passport.internal.methods.performer.PerformerSet getPerformerSet() {
        if (performerSet == null) {
            // createPerformerSet reads this component's getters; the lock makes concurrent first
            // callers share one set.
            performerSet = PerformerSetFactoryKt.createPerformerSet(this);
        }
        return performerSet;
    }

    public synchronized PreferenceStorage getPreferenceStorage() {
        if (preferenceStorage == null) {
            // Built once and shared, though the SMS performer makes its own PreferenceStorage.
            preferenceStorage = new PreferenceStorage(applicationContext);
        }
        return preferenceStorage;
    }

    public AndroidAccountManagerHelper getAndroidAccountManagerHelper() {
        // A new helper each call over the system AccountManager for the application context.
        return new AndroidAccountManagerHelper(AccountManager.get(applicationContext));
    }

    /** The accounts as they stand at each read. */
    public ImmediateAccountsRetriever getImmediateAccountsRetriever() {
        // The one database helper backs both the delayed provider and the retriever.
        DatabaseHelper database = getDatabaseHelper();
        return new ImmediateAccountsRetriever(getAndroidAccountManagerHelper(),
                new DelayedAccountProvider(database, accountMapper), database, accountMapper);
    }

    /** The repair of the accounts that only the library's database keeps (the start's deferred work). */
    @Override
    public com.yandex.passport.internal.core.accounts.DelayedAccountCoordinator getDelayedAccountRepairer() {
        // One helper instance is shared by the saver and the coordinator in this call.
        AndroidAccountManagerHelper helper = getAndroidAccountManagerHelper();
        return new com.yandex.passport.internal.core.accounts.DelayedAccountCoordinator(
                new DelayedAccountProvider(getDatabaseHelper(), accountMapper), new AccountsSaver(helper, getEventReporter()), helper,
                new com.yandex.passport.internal.report.reporters.DelayedAccountReporter(getEventReporter()));
    }

    @Override
    public CoroutineDispatchers getCoroutineDispatchers() {
        // New dispatchers each call, so objects from different calls don't share a dispatcher
        // object.
        return new CoroutineDispatchersImpl();
    }

    @Override
    public com.yandex.passport.internal.report.LimitedPassportInitReportUseCase getLimitedPassportInitReportUseCase() {
        // A fresh use case over the shared event reporter and preferences.
        return new com.yandex.passport.internal.report.LimitedPassportInitReportUseCase(getCoroutineDispatchers(), getEventReporter(), getPreferenceStorage());
    }

    @Override
    public com.yandex.passport.internal.report.LimitedDependenciesReportUseCase getLimitedDependenciesReportUseCase() {
        return new com.yandex.passport.internal.report.LimitedDependenciesReportUseCase(getCoroutineDispatchers(), getEventReporter(), getPreferenceStorage());
    }

    @Override
    public com.yandex.passport.internal.core.tokens.MakeAllTokenMasterRelatedUseCase getMakeAllTokenMasterRelatedUseCase() {
        // Built over the shared database helper and a new accounts retriever.
        return new com.yandex.passport.internal.core.tokens.MakeAllTokenMasterRelatedUseCase(getDatabaseHelper(), getAccountsRetriever());
    }

    public SynchronizedAccountProvider getAccountsRetriever() {
        // The core provider factory gets suppliers for the immediate retriever and for a bootstrap
        // helper over the shared database; a new provider is built and cast on each call.
        return (SynchronizedAccountProvider) new com.yandex.passport.internal.di.module.CoreServicesProviderFactory(
                new com.yandex.passport.internal.di.module.CoreModule(), this::getImmediateAccountsRetriever,
                () -> new BootstrapHelper(getDatabaseHelper()), 0).get();
    }

    public MemberAccountRepository getMemberAccountRepository() {
        // A new repository each call over the shared event reporter.
        return new MemberAccountRepository(new AccountReporter(getEventReporter()));
    }

    /** A new remover each time: it reads the accounts at each removal. */
    public AccountRemover getAccountRemover() {
        // This updater is built directly, without the place reporter and announcer that
        // getAccountsUpdater sets.
        return new AccountRemover(new AccountsUpdater(getAndroidAccountManagerHelper(), getEventReporter()), getMemberAccountRepository(),
                getImmediateAccountsRetriever(), flagRepository);
    }

    public CurrentAccountStorage getCurrentAccountStorage() {
        // A new storage each call over the shared preferences, so the current account survives
        // between instances.
        return new CurrentAccountStorage(getPreferenceStorage());
    }

    public PushSubscriptionStarter getPushSubscriptionStarter() {
        // One dispatchers object shared by the enqueue performer, its scope and the version
        // migration.
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        // The cached preferences, read by both the migration and the push subscriber.
        PreferenceStorage preferences = getPreferenceStorage();
        // Each call builds a new starter chain; the subscriber is built only when its supplier is
        // called.
        return new PushSubscriptionStarter(applicationContext, properties, new PermissionChecker(applicationContext),
                flagRepository, new SubscriptionEnqueuePerformer(applicationContext, new CoroutineScopesImpl(dispatchers),
                dispatchers, new PushVersionMigration(dispatchers, preferences,
                () -> new ChooserWrapperLambda(new PushSubscriber(preferences)))));
    }

    /**
     * The sign-in's requests go to the backend of the setting {@link BouncerComponent#BACKEND_URL}
     * (one address for every environment; none set, a request fails as one to an environment
     * without a backend), through the process's network wiring ({@link AuthScreenFactory}).
     */
    @Override
    public LoginController getLoginController() {
        // Shares the factory's dispatchers, OkHttp, reporter and url chain, so login requests go
        // to the same backend as experiments.
        AuthScreenFactory network = getAuthScreenFactory();
        CoroutineDispatchersImpl dispatchers = network.getDispatchers();
        // One flags wrapper shared by the place reporter and the external analytics reporter.
        FeatureFlags features = new FeatureFlags(flagRepository);
        EventReporter events = getEventReporter();
        DatabaseHelper database = getDatabaseHelper();
        // One saver shared by the save-account step, the modern account fetch and the controller,
        // so all three write to the system store through it.
        AccountsSaver saver = new AccountsSaver(getAndroidAccountManagerHelper(), events);
        PlaceReporter places = new PlaceReporter(events, features);
        // User info is read through its own request object, built the same way as the
        // synchronizer's; this one instance goes both to the controller and to the modern account
        // fetch.
        GetMegaUserInfoUseCase megaUserInfo = new GetMegaUserInfoUseCase(dispatchers, new GetAllUserInfoUseCase(dispatchers,
                new ApiRequest2<TokenRequestParams, UserInfoResponse>(dispatchers, network.getOkHttp(), network.getBackendReporter(),
                        new c_2(7), new GetUserInfoRequestFactory(network.getBaseUrls(), network.getQuery()))),
                new AuthSdkReporter(events), database, network.getLanguage());
        // Password sign-in, wired with its own request, the save-account use case over the shared
        // saver and database, and the result mappers.
        AuthorizeByPasswordUseCase byPassword = new AuthorizeByPasswordUseCase(dispatchers,
                new SaveAccountUseCase(dispatchers, saver, database, places),
                new ApiRequest2<ByPasswordRequestData, AuthorizationResultData>(dispatchers, network.getOkHttp(), network.getBackendReporter(),
                        new AuthorizationResultTransformer(), new SomeRequestFactory(network.getBaseUrls(), network.getQuery())),
                new ExternalAnalyticsReporter(events, features), properties, new EnvironmentDataMapper(),
                new AuthorizationResultDataMapper(new UserInfoMapper(Json.Default)));
        // The chooser is the factory's lazy one, while the network storage and the suggested
        // language use case are new for each controller.
        return new LoginController(network.getClientChooser(), saver, properties, database, places, new NetworkStorage(), byPassword,
                megaUserInfo, network.suggestedLanguageUseCase(), new FetchAndSaveModernAccountUseCase(dispatchers, megaUserInfo, saver));
    }

    // The accounts-changed receiver's work (`app.dispatch3.TaskRunnable` kind 7); the announcer is
    // the process's one, so that its listeners hear each change.
    private final com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer accountsChangesAnnouncer =
            new com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer();

    @Override
    public com.yandex.passport.internal.core.announcing.AnnouncingHelper getAnnouncingHelper() {
        // A new helper each call; it reads only the application's package name from the context.
        return new com.yandex.passport.internal.core.announcing.AnnouncingHelper(applicationContext);
    }

    @Override
    public com.yandex.passport.internal.report.reporters.AnnouncementReporter getAnnouncementReporter() {
        // A new reporter each call over the shared event reporter and the process's flags.
        return new com.yandex.passport.internal.report.reporters.AnnouncementReporter(getEventReporter(), new FeatureFlags(flagRepository));
    }

    @Override
    public com.yandex.passport.internal.core.announcing.AccountsBackuper getAccountsBackuper() {
        // A new backuper each call over a new account manager helper and the shared database
        // helper.
        return new com.yandex.passport.internal.core.announcing.AccountsBackuper(getAndroidAccountManagerHelper(), getDatabaseHelper());
    }

    @Override
    public com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer getAccountsChangesAnnouncer() {
        // The one announcer created with the component, the one each updater from
        // getAccountsUpdater announces through.
        return accountsChangesAnnouncer;
    }

    @Override
    public com.yandex.passport.internal.config.SsoConfigStorage getSsoConfigStorage() {
        // A new storage object each call over the application context.
        return new com.yandex.passport.internal.config.SsoConfigStorage(applicationContext);
    }

    @Override
    public Context getApplicationContext() {
        return applicationContext;
    }

    @Override
    public FlagRepository getFlagRepository() {
        // The one repository that every FeatureFlags built here wraps.
        return flagRepository;
    }

    /**
     * Collects the three inputs; each setter returns the builder for chaining, and a second call
     * to a setter keeps the last value.
     */
    private static final class Builder implements PassportProcessGlobalComponent.Builder {
        private Context applicationContext;
        private IReporterYandex reporter;
        private PassportProperties2 properties;

        @Override
        public Builder setApplicationContext(Context context) {
            this.applicationContext = context;
            return this;
        }

        @Override
        public Builder setIReporterInternal(IReporterYandex reporter) {
            this.reporter = reporter;
            return this;
        }

        @Override
        public Builder setProperties(PassportProperties2 properties) {
            this.properties = properties;
            return this;
        }

        @Override
        public PassportProcessGlobalComponent build() {
            // The inputs are checked in this order; the first missing one throws
            // IllegalStateException, and no component is made.
            if (applicationContext == null) throw new IllegalStateException("Context must be set");
            if (reporter == null) throw new IllegalStateException("IReporterYandex must be set");
            if (properties == null) throw new IllegalStateException("PassportProperties2 must be set");
            // Each build makes a separate component with its own caches and announcer, so callers
            // keep one per process, as PassportDi does.
            return new DaggerPassportProcessGlobalComponent(applicationContext, reporter, properties);
        }
    }
}
