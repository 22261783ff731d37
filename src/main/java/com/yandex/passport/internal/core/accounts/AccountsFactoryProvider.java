/*
 * One Provider class builds five unrelated objects, picked by the int id fixed at construction.
 * get() switches on the id, pulls one value from each of the eight held providers in field order,
 * casts each to the type that branch needs and passes them to a constructor. A slot means a
 * different type in each branch, so a provider wired for one id fails with ClassCastException
 * under another. Each get() call builds a new object and queries every provider again, so any
 * reuse depends on the providers given. Branch 2 takes an AccountSynchronizer, the type branch 0
 * builds.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.advertkit.advert.AdvertComponent;
import android.content.Context;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.data.network.DeviceCodeRequest;
import com.yandex.passport.data.network.DeviceCodeUseCase;
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper;
import com.yandex.passport.internal.core.linkage.AccountLinkage;
import com.yandex.passport.internal.credentials.MasterCredentialsProvider;
import com.yandex.passport.internal.helper.AuthTrackHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.mappers.AccountMapper;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter4;
import com.yandex.passport.internal.storage.ChooserContentWrapper;
import com.yandex.passport.common.Clock;
import com.yandex.passport.internal.PassportSettings;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.helper.AccountsSupportHelper;
import com.yandex.passport.internal.helper.AuthTrackRecorder;
import com.yandex.passport.internal.report.reporters.BouncerReporter;
import com.yandex.passport.internal.report.reporters.JsonReporter;
import com.yandex.passport.internal.report.reporters.LoginFlagReporter;
import com.yandex.passport.internal.sso.SsoAccountsProvider;
import com.yandex.passport.internal.sso.SsoFeatureToggle;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutBottomSheetChunk;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutChunk;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutChunkController;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutHeaderChunk;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutPaddedChunk;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;
import app.accessibility.AccessibilityStateProvider;
import dagger.internal.Provider;
import app.lifecycle.AppLifecycleObserver;
import app.main.PreferencesProvider;
import app.map.MapSchemeComponent;
import app.scheme2.PreferredSchemeComponentProvider;
import app.scheme2.SchemeLanguageHolder;
import scheme.view.SchemeComponentHolder;
import app.scheme.stationselection.PickedStationResolver;

public final class AccountsFactoryProvider implements Provider {
    /**
     * Fixed at construction. The program makes id 5, the default branch; ids 0 and 1 are the
     * sign-in library's account synchronizer and auth track helper; 2 to 4 its auth track
     * recorder, SSO accounts sync helper and the bouncer's roundabout part.
     */
    public final int switchId;
    /**
     * Named for branch 0, where it yields a Context. Branches 1 to 4 and the default cast its
     * value to ClientChooser, SynchronizedAccountProvider, RemoteCommandService, BouncerActivity
     * and PreferredSchemeComponentProvider.
     */
    public final Provider contextProvider;
    public final Provider providerC;
    public final Provider providerD;
    public final Provider providerE;
    public final Provider providerF;
    public final Provider providerG;
    public final Provider providerH;
    public final Provider providerI;

    /**
     * switchId comes last among the parameters but is stored first; the order of assignment has no
     * effect, since nothing reads the fields during construction.
     */
    public AccountsFactoryProvider(
            final Provider contextProvider,
            final Provider providerC,
            final Provider providerD,
            final Provider providerE,
            final Provider providerF,
            final Provider providerG,
            final Provider providerH,
            final Provider providerI,
            final int switchId) {
        this.switchId = switchId;
        this.contextProvider = contextProvider;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
        this.providerG = providerG;
        this.providerH = providerH;
        this.providerI = providerI;
    }

    /**
     * Apart from its final fields it holds no state, so concurrent calls each build their own
     * object.
     */
    @Override
    public final Object get() {
        // Each branch returns directly, so no case falls through to the next.
        switch(this.switchId) {
            case 0:
                // Branch 0: the AccountData read here is the holder of an account id and its
                // collaborators, defined alongside this provider.
                Context context = (Context) this.contextProvider.get();
                ChooserContentWrapper chooserContent = (ChooserContentWrapper) this.providerC.get();
                AccountData accountData = (AccountData) this.providerD.get();
                ServiceSession serviceSession = (ServiceSession) this.providerE.get();
                AccountLinkage accountLinkage = (AccountLinkage) this.providerF.get();
                SynchronizedAccountProvider synchronizedAccountProvider = (SynchronizedAccountProvider) this.providerG.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) this.providerH.get();
                AccountMapper accountMapper = (AccountMapper) this.providerI.get();
                return new AccountSynchronizer(
                        context,
                        chooserContent,
                        accountData,
                        serviceSession,
                        accountLinkage,
                        synchronizedAccountProvider,
                        analyticsHelper,
                        accountMapper);
            case 1:
                // Branch 1: the auth track helper takes a SynchronizedAccountProvider, which
                // bootstraps and then reads accounts through an ImmediateAccountsRetriever under
                // its own lock.
                ClientChooser clientChooser = (ClientChooser) this.contextProvider.get();
                SynchronizedAccountProvider synchronizedAccountProvider1 = (SynchronizedAccountProvider) this.providerC.get();
                DeviceCodeUseCase deviceCodeUseCase = (DeviceCodeUseCase) this.providerD.get();
                DeviceCodeRequest deviceCodeRequest = (DeviceCodeRequest) this.providerE.get();
                FeatureGatedReporter4 featureGatedReporter = (FeatureGatedReporter4) this.providerF.get();
                EnvironmentDataMapper environmentDataMapper = (EnvironmentDataMapper) this.providerG.get();
                AnalyticsTrackerWrapper analyticsTrackerWrapper = (AnalyticsTrackerWrapper) this.providerH.get();
                MasterCredentialsProvider masterCredentialsProvider = (MasterCredentialsProvider) this.providerI.get();
                return new AuthTrackHelper(
                        clientChooser,
                        synchronizedAccountProvider1,
                        deviceCodeUseCase,
                        deviceCodeRequest,
                        featureGatedReporter,
                        environmentDataMapper,
                        analyticsTrackerWrapper,
                        masterCredentialsProvider);
            case 2:
                // Branch 2: slot D must yield an AccountSynchronizer, the type branch 0
                // constructs; whether it is that same instance depends on how the provider is
                // wired.
                SynchronizedAccountProvider synchronizedAccountProvider2 = (SynchronizedAccountProvider) this.contextProvider.get();
                ClientChooser clientChooser2 = (ClientChooser) this.providerC.get();
                AccountSynchronizer accountSynchronizer = (AccountSynchronizer) this.providerD.get();
                PreferenceStorage preferenceStorage = (PreferenceStorage) this.providerE.get();
                Clock clock = (Clock) this.providerF.get();
                PassportSettings passportSettings = (PassportSettings) this.providerG.get();
                LoginFlagReporter loginFlagReporter = (LoginFlagReporter) this.providerH.get();
                GetAuthorizationUrlUseCase getAuthorizationUrlUseCase = (GetAuthorizationUrlUseCase) this.providerI.get();
                return new AuthTrackRecorder(
                        synchronizedAccountProvider2,
                        clientChooser2,
                        accountSynchronizer,
                        preferenceStorage,
                        clock,
                        passportSettings,
                        loginFlagReporter,
                        getAuthorizationUrlUseCase);
            case 3:
                // Branch 3: the ImmediateAccountsRetriever from slot D is the type
                // AccountsServiceProvider builds under its id 1.
                RemoteCommandService remoteCommandService = (RemoteCommandService) this.contextProvider.get();
                AccountRemover accountRemover = (AccountRemover) this.providerC.get();
                ImmediateAccountsRetriever immediateAccountsRetriever = (ImmediateAccountsRetriever) this.providerD.get();
                AccountsSupportHelper accountsSupportHelper = (AccountsSupportHelper) this.providerE.get();
                SsoAccountsProvider ssoAccountsProvider = (SsoAccountsProvider) this.providerF.get();
                SsoFeatureToggle ssoFeatureToggle = (SsoFeatureToggle) this.providerG.get();
                EventReporter eventReporter = (EventReporter) this.providerH.get();
                AccountMapper accountMapper2 = (AccountMapper) this.providerI.get();
                return new SsoAccountsSyncHelper(
                        remoteCommandService,
                        accountRemover,
                        immediateAccountsRetriever,
                        accountsSupportHelper,
                        ssoAccountsProvider,
                        ssoFeatureToggle,
                        eventReporter,
                        accountMapper2);
            case 4:
                // Branch 4: builds the roundabout part of the bouncer from the activity, its
                // controller, the padded, bottom-sheet and header parts, and two reporters.
                BouncerActivity bouncerActivity = (BouncerActivity) this.contextProvider.get();
                RoundaboutChunkController roundaboutChunkController = (RoundaboutChunkController) this.providerC.get();
                RoundaboutPaddedChunk roundaboutPaddedChunk = (RoundaboutPaddedChunk) this.providerD.get();
                RoundaboutBottomSheetChunk roundaboutBottomSheetChunk = (RoundaboutBottomSheetChunk) this.providerE.get();
                RoundaboutHeaderChunk roundaboutHeaderChunk = (RoundaboutHeaderChunk) this.providerF.get();
                BouncerWishSource bouncerWishSource = (BouncerWishSource) this.providerG.get();
                BouncerReporter bouncerReporter = (BouncerReporter) this.providerH.get();
                JsonReporter jsonReporter = (JsonReporter) this.providerI.get();
                return new RoundaboutChunk(
                        bouncerActivity,
                        roundaboutChunkController,
                        roundaboutPaddedChunk,
                        roundaboutBottomSheetChunk,
                        roundaboutHeaderChunk,
                        bouncerWishSource,
                        bouncerReporter,
                        jsonReporter);
            // Catch-all branch: any id builds a MapSchemeComponent, so a wrong id lands here
            // without an error.
            default:
                // Unlike the branches above, every type read here comes from outside the sign-in
                // library's packages: map, scheme, preference, accessibility, lifecycle and advert
                // code.
                PreferredSchemeComponentProvider preferredSchemeComponentProvider =
                        (PreferredSchemeComponentProvider) this.contextProvider.get();
                PreferencesProvider preferencesProvider = (PreferencesProvider) this.providerC.get();
                AccessibilityStateProvider accessibilityHelper = (AccessibilityStateProvider) this.providerD.get();
                PickedStationResolver pickedStationResolver = (PickedStationResolver) this.providerE.get();
                SchemeLanguageHolder schemeLanguageHolder = (SchemeLanguageHolder) this.providerF.get();
                SchemeComponentHolder schemeComponentHolder = (SchemeComponentHolder) this.providerG.get();
                AppLifecycleObserver appLifecycleObserver = (AppLifecycleObserver) this.providerH.get();
                AdvertComponent advertComponent = (AdvertComponent) this.providerI.get();
                return new MapSchemeComponent(
                        preferredSchemeComponentProvider,
                        preferencesProvider,
                        accessibilityHelper,
                        pickedStationResolver,
                        schemeLanguageHolder,
                        schemeComponentHolder,
                        appLifecycleObserver,
                        advertComponent);
        }
    }
}
