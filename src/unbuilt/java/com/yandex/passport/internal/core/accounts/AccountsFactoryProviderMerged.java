// The bindings of com.yandex.passport.internal.core.accounts.AccountsFactoryProvider that nothing
// in the program makes (ids 2-4: the sign-in library's auth track recorder, SSO accounts sync helper
// and the bouncer's roundabout chunk; 0 and 1 joined the class). R8 merged them into the
// class; this stays out of the build (README, "Files out of the build").
package com.yandex.passport.internal.core.accounts;

import android.content.Context;
import com.yandex.passport.common.Clock;
import com.yandex.passport.data.network.DeviceCodeRequest;
import com.yandex.passport.data.network.DeviceCodeUseCase;
import com.yandex.passport.internal.PassportSettings;
import com.yandex.passport.internal.analytics.AnalyticsHelper;
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.linkage.AccountLinkage;
import com.yandex.passport.internal.credentials.MasterCredentialsProvider;
import com.yandex.passport.internal.helper.AccountsSupportHelper;
import com.yandex.passport.internal.helper.AuthTrackHelper;
import com.yandex.passport.internal.helper.AuthTrackRecorder;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.mappers.AccountMapper;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.report.reporters.BouncerReporter;
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter4;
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

final class AccountsFactoryProviderMerged {

    static Object mergedBinding(AccountsFactoryProvider f) {
        switch (f.switchId) {
            // providerD must supply an AccountSynchronizer, the same type that branch 0 builds.
            case 2:
                SynchronizedAccountProvider synchronizedAccountProvider2 = (SynchronizedAccountProvider) f.contextProvider.get();
                ClientChooser clientChooser2 = (ClientChooser) f.providerC.get();
                AccountSynchronizer accountSynchronizer = (AccountSynchronizer) f.providerD.get();
                PreferenceStorage preferenceStorage = (PreferenceStorage) f.providerE.get();
                Clock clock = (Clock) f.providerF.get();
                PassportSettings passportSettings = (PassportSettings) f.providerG.get();
                LoginFlagReporter loginFlagReporter = (LoginFlagReporter) f.providerH.get();
                GetAuthorizationUrlUseCase getAuthorizationUrlUseCase = (GetAuthorizationUrlUseCase) f.providerI.get();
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
                RemoteCommandService remoteCommandService = (RemoteCommandService) f.contextProvider.get();
                AccountRemover accountRemover = (AccountRemover) f.providerC.get();
                ImmediateAccountsRetriever immediateAccountsRetriever = (ImmediateAccountsRetriever) f.providerD.get();
                AccountsSupportHelper accountsSupportHelper = (AccountsSupportHelper) f.providerE.get();
                SsoAccountsProvider ssoAccountsProvider = (SsoAccountsProvider) f.providerF.get();
                SsoFeatureToggle ssoFeatureToggle = (SsoFeatureToggle) f.providerG.get();
                EventReporter eventReporter = (EventReporter) f.providerH.get();
                AccountMapper accountMapper2 = (AccountMapper) f.providerI.get();
                return new SsoAccountsSyncHelper(
                        remoteCommandService,
                        accountRemover,
                        immediateAccountsRetriever,
                        accountsSupportHelper,
                        ssoAccountsProvider,
                        ssoFeatureToggle,
                        eventReporter,
                        accountMapper2);
            // The activity comes from a provider, so the chunk is bound to whichever
            // BouncerActivity that provider returns at call time.
            case 4:
                BouncerActivity bouncerActivity = (BouncerActivity) f.contextProvider.get();
                RoundaboutChunkController roundaboutChunkController = (RoundaboutChunkController) f.providerC.get();
                RoundaboutPaddedChunk roundaboutPaddedChunk = (RoundaboutPaddedChunk) f.providerD.get();
                RoundaboutBottomSheetChunk roundaboutBottomSheetChunk = (RoundaboutBottomSheetChunk) f.providerE.get();
                RoundaboutHeaderChunk roundaboutHeaderChunk = (RoundaboutHeaderChunk) f.providerF.get();
                BouncerWishSource bouncerWishSource = (BouncerWishSource) f.providerG.get();
                BouncerReporter bouncerReporter = (BouncerReporter) f.providerH.get();
                JsonReporter jsonReporter = (JsonReporter) f.providerI.get();
                return new RoundaboutChunk(
                        bouncerActivity,
                        roundaboutChunkController,
                        roundaboutPaddedChunk,
                        roundaboutBottomSheetChunk,
                        roundaboutHeaderChunk,
                        bouncerWishSource,
                        bouncerReporter,
                        jsonReporter);
            default:
                throw new IllegalArgumentException("No binding of id " + f.switchId);
        }
    }
}
