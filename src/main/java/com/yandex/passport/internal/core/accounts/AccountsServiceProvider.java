/*
 * Builds one of five objects chosen by a switch id fixed at construction, drawing a value from
 * each of nine providers, B to J. Most branches call every provider's get() at once. Branch 0
 * instead wraps slot F in DoubleCheck.lazy, so that object is not built until first use. The built
 * objects depend on one another: branch 1 takes a CompletableMapper like branch 0's, and the
 * default branch a PushSubscriber like branch 2's. Each get() builds a fresh object.
 */
package com.yandex.passport.internal.core.accounts;

import android.content.Context;

import com.yandex.passport.common.Clock;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.data.network.PushSubscribeRequest;
import com.yandex.passport.data.network.PushSubscribeResponse;
import com.yandex.passport.data.network.RevokeMasterTokenRequest;
import com.yandex.passport.data.network.core.NetworkMarker;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.sync.SyncScheduler;
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor;
import com.yandex.passport.internal.credentials.MasterCredentialsProvider;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.database.PushDatabase;
import com.yandex.passport.internal.features.FeatureFlags;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.NetworkStatusProvider;
import com.yandex.passport.internal.network.mappers.AccountMapper;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.push.ActiveNotificationsReader;
import com.yandex.passport.internal.push.PushSubscriber;
import com.yandex.passport.internal.push.PushSubscriptionStarter;
import com.yandex.passport.internal.push.PushSubscriptionStore;
import com.yandex.passport.internal.report.reporters.AuthEventReporter;
import com.yandex.passport.internal.report.reporters.PlaceReporter;
import com.yandex.passport.internal.report.reporters.ReporterCoordinator;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.usecase.RevokeMasterTokenUseCase;
import com.yandex.passport.internal.usecase.TryGetMasterCredentialsUseCase;
import com.yandex.passport.internal.util.HashUtils;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import dagger.Lazy;

public final class AccountsServiceProvider implements Provider {
    /**
     * 0 to 3 select the CompletableMapper, accounts retriever, push subscriber and reporter
     * coordinator; every other value, negative ones too, selects the revoke-master-token use case.
     */
    public final int switchId;
    /**
     * Slot meanings shift per branch: B is an account manager helper for 0 and 1, a push request
     * for 2, a Context for 3 and the coroutine dispatchers by default.
     */
    public final Provider providerB;
    public final Provider providerC;
    public final Provider providerD;
    public final Provider providerE;
    public final Provider providerF;
    public final Provider providerG;
    public final Provider providerH;
    public final Provider providerI;
    public final Provider providerJ;

    /**
     * switchId comes last, after the nine providers; callers pass B to J by position, so a slot
     * mix-up shows only as a ClassCastException inside get().
     */
    public AccountsServiceProvider(
            final Provider providerB,
            final Provider providerC,
            final Provider providerD,
            final Provider providerE,
            final Provider providerF,
            final Provider providerG,
            final Provider providerH,
            final Provider providerI,
            final Provider providerJ,
            final int switchId) {
        this.switchId = switchId;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
        this.providerG = providerG;
        this.providerH = providerH;
        this.providerI = providerI;
        this.providerJ = providerJ;
    }

    @Override
    public final Object get() {
        // Every branch returns at its end, so nothing falls through; each call rebuilds the object
        // and reads the providers again.
        switch(this.switchId) {
            case 0:
                AndroidAccountManagerHelper chooserContent = (AndroidAccountManagerHelper) this.providerB.get();
                DelayedAccountProvider delayedAccountProvider = (DelayedAccountProvider) this.providerC.get();
                DatabaseHelper databaseHelper = (DatabaseHelper) this.providerD.get();
                SyncScheduler syncScheduler = (SyncScheduler) this.providerE.get();
                // DoubleCheck.lazy returns a Lazy that calls providerF.get() on first use and then
                // returns that same value, so the push subscription manager is not built together
                // with the CompletableMapper.
                Lazy pushSubscriptionManager = DoubleCheck.lazy(this.providerF);
                PreferenceStorage preferenceStorage = (PreferenceStorage) this.providerG.get();
                EventReporter eventReporter = (EventReporter) this.providerH.get();
                PassportProperties2 passportProperties = (PassportProperties2) this.providerI.get();
                FlagRepository flagRepository = (FlagRepository) this.providerJ.get();
                return new CompletableMapper(
                        chooserContent,
                        delayedAccountProvider,
                        databaseHelper,
                        syncScheduler,
                        pushSubscriptionManager,
                        preferenceStorage,
                        eventReporter,
                        passportProperties,
                        flagRepository);
            case 1:
                // Branch 1: the retriever takes a CompletableMapper from slot E, the type branch 0
                // builds, along with the same account manager helper, delayed provider and
                // database types as branch 0.
                AndroidAccountManagerHelper chooserContent2 = (AndroidAccountManagerHelper) this.providerB.get();
                DelayedAccountProvider delayedAccountProvider2 = (DelayedAccountProvider) this.providerC.get();
                DatabaseHelper databaseHelper2 = (DatabaseHelper) this.providerD.get();
                CompletableMapper completableMapper = (CompletableMapper) this.providerE.get();
                ServiceSession serviceSession = (ServiceSession) this.providerF.get();
                EventReporter eventReporter2 = (EventReporter) this.providerG.get();
                Clock clock = (Clock) this.providerH.get();
                AccountMapper accountMapper = (AccountMapper) this.providerI.get();
                PreferenceStorage preferenceStorage2 = (PreferenceStorage) this.providerJ.get();
                // SynchronizedAccountProvider later calls retrieveAccounts(false) on this type
                // after bootstrapping, under its lock.
                return new ImmediateAccountsRetriever(
                        chooserContent2,
                        delayedAccountProvider2,
                        databaseHelper2,
                        completableMapper,
                        serviceSession,
                        eventReporter2,
                        clock,
                        accountMapper,
                        preferenceStorage2);
            case 2:
                // Branch 2: assembles the push subscriber from request and response types, the
                // push database and store, hashing, preferences, flags, an auth reporter and the
                // environment mapper.
                PushSubscribeRequest pushSubscribeRequest = (PushSubscribeRequest) this.providerB.get();
                PushSubscribeResponse pushSubscribeResponse = (PushSubscribeResponse) this.providerC.get();
                PushDatabase pushDatabase = (PushDatabase) this.providerD.get();
                PushSubscriptionStore pushSubscriptionStore = (PushSubscriptionStore) this.providerE.get();
                HashUtils hashUtils = (HashUtils) this.providerF.get();
                PreferenceStorage preferenceStorage3 = (PreferenceStorage) this.providerG.get();
                FlagRepository flagRepository2 = (FlagRepository) this.providerH.get();
                AuthEventReporter authEventReporter = (AuthEventReporter) this.providerI.get();
                EnvironmentDataMapper environmentDataMapper = (EnvironmentDataMapper) this.providerJ.get();
                return new PushSubscriber(
                        pushSubscribeRequest,
                        pushSubscribeResponse,
                        pushDatabase,
                        pushSubscriptionStore,
                        hashUtils,
                        preferenceStorage3,
                        flagRepository2,
                        authEventReporter,
                        environmentDataMapper);
            case 3:
                Context context = (Context) this.providerB.get();
                AndroidAccountManagerHelper chooserContent3 = (AndroidAccountManagerHelper) this.providerC.get();
                SynchronizedAccountProvider synchronizedAccountProvider = (SynchronizedAccountProvider) this.providerD.get();
                ActiveNotificationsReader activeNotificationsReader = (ActiveNotificationsReader) this.providerE.get();
                NetworkMarker networkMarker = (NetworkMarker) this.providerF.get();
                NetworkStatusProvider networkStatusProvider = (NetworkStatusProvider) this.providerG.get();
                // Slot H here is the report package's EventReporter, a different type from the
                // analytics EventReporter in branch 0, hence the fully qualified cast.
                com.yandex.passport.internal.report.EventReporter reportDispatcher = (com.yandex.passport.internal.report.EventReporter) this.providerH.get();
                FeatureFlags featureFlags = (FeatureFlags) this.providerI.get();
                AccountMapper accountMapper2 = (AccountMapper) this.providerJ.get();
                return new ReporterCoordinator(
                        context,
                        chooserContent3,
                        synchronizedAccountProvider,
                        activeNotificationsReader,
                        networkMarker,
                        networkStatusProvider,
                        reportDispatcher,
                        featureFlags,
                        accountMapper2);
            default:
                // Default, for any id outside 0 to 3: the use case takes a PushSubscriber from
                // slot I, the type branch 2 builds, and a PushSubscriptionStarter from slot J.
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) this.providerB.get();
                RevokeMasterTokenRequest revokeMasterTokenRequest = (RevokeMasterTokenRequest) this.providerC.get();
                TryGetMasterCredentialsUseCase tryGetMasterCredentialsUseCase = (TryGetMasterCredentialsUseCase) this.providerD.get();
                MasterCredentialsProvider masterCredentialsProvider = (MasterCredentialsProvider) this.providerE.get();
                PlaceReporter placeReporter = (PlaceReporter) this.providerF.get();
                EnvironmentDataMapper environmentDataMapper2 = (EnvironmentDataMapper) this.providerG.get();
                ClientTokenDroppingInteractor clientTokenDroppingInteractor = (ClientTokenDroppingInteractor) this.providerH.get();
                PushSubscriber pushSubscriber = (PushSubscriber) this.providerI.get();
                PushSubscriptionStarter pushSubscriptionStarter = (PushSubscriptionStarter) this.providerJ.get();
                return new RevokeMasterTokenUseCase(
                        coroutineDispatchers,
                        revokeMasterTokenRequest,
                        tryGetMasterCredentialsUseCase,
                        masterCredentialsProvider,
                        placeReporter,
                        environmentDataMapper2,
                        clientTokenDroppingInteractor,
                        pushSubscriber,
                        pushSubscriptionStarter);
        }
    }
}
