package com.yandex.passport.internal.di.component;

import com.yandex.passport.internal.analytics.SocialBrowserReporter;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManager;
import com.yandex.passport.internal.ui.challenge.logout.ChallengeLogoutComponentBuilder;
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory;
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration;

import io.appmetrica.analytics.IReporterYandex;

import javax.inject.Provider;

/** The library's object graph in its own process. */
public interface PassportProcessGlobalComponent {

    IReporterYandex getMetricaReporter();

    /** The social sign-in's browser step reports through it ({@code ui/browser}). */
    SocialBrowserReporter getSocialBrowserReporter();

    PassportProperties2 getProperties();

    CredentialManager getCredentialManagerInterface();

    /** The logout screen's subcomponent. */
    ChallengeLogoutComponentBuilder createLogoutComponent();

    /** The set-current challenge's graph (`changecurrent/ChangeCurrentViewModelFactory`). */
    com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentComponentBuilder createSetCurrentAccountComponent();

    /** The delete-account screen's subcomponent. */
    com.yandex.passport.internal.ui.challenge.delete.DeleteForeverComponentBuilder createDeleteForever();

    /** The standalone web sign-in's own performers for its sessions. */
    Provider<SlothPerformConfiguration> getSlothStandalonePerformConfiguration();

    /** The host's performers of the web sign-in's commands. */
    Provider<SlothDependenciesFactory> getSlothDependenciesFactory();

    android.content.Context getApplicationContext();

    com.yandex.passport.internal.flags.FlagRepository getFlagRepository();

    com.yandex.passport.internal.report.EventReporter getEventReporter();

    /** The delete screen's reporter (the library's event reporter). */
    com.yandex.passport.internal.report.EventReporter getWebAmReporter();

    com.yandex.passport.internal.analytics.EventReporter getAnalyticsReporter();

    com.yandex.passport.internal.database.DatabaseHelper getDatabaseHelper();

    com.yandex.passport.internal.storage.PreferenceStorage getPreferenceStorage();

    com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper getAndroidAccountManagerHelper();

    com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever getImmediateAccountsRetriever();

    /** The accounts, read anew at each retrieve(). */
    com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider getAccountsRetriever();

    com.yandex.passport.internal.core.accounts.MemberAccountRepository getMemberAccountRepository();

    com.yandex.passport.internal.core.accounts.AccountRemover getAccountRemover();

    com.yandex.passport.internal.account.CurrentAccountStorage getCurrentAccountStorage();

    com.yandex.passport.internal.push.PushSubscriptionStarter getPushSubscriptionStarter();

    /** Signs accounts in by a master token or stored credentials (the auto-login screen's). */
    com.yandex.passport.internal.account.LoginController getLoginController();

    /** The provider's performers, one set for the process (the provider's calls run through it). */
    com.yandex.passport.internal.methods.performer.PerformerSet getPerformerSet();

    /** The QR sign-in's use case (`AuthByTrackCallable` 0): the one the forward-track performer runs. */
    default com.yandex.passport.internal.usecase.authorize.AuthorizeByForwardTrackUseCase getAuthorizeByForwardTrackUseCase() {
        return getPerformerSet().getAuthorizeByForwardTrackPerformer().getAuthorizeByForwardTrackUseCase();
    }

    /** The accounts that only the library's database keeps, put back into the AccountManager. */
    com.yandex.passport.internal.core.accounts.DelayedAccountCoordinator getDelayedAccountRepairer();

    com.yandex.passport.common.coroutine.CoroutineDispatchers getCoroutineDispatchers();

    /** The start's jobs (`workimpl/DeferredTask`'s runners). */
    com.yandex.passport.internal.report.LimitedPassportInitReportUseCase getLimitedPassportInitReportUseCase();

    com.yandex.passport.internal.report.LimitedDependenciesReportUseCase getLimitedDependenciesReportUseCase();

    com.yandex.passport.internal.core.tokens.MakeAllTokenMasterRelatedUseCase getMakeAllTokenMasterRelatedUseCase();

    /** The process's activities in front (its foreground detector), registered when the component is built. */
    com.yandex.passport.internal.ui.util.ActivityTracker getActivityTracker();

    // The auth screens' getters (ui/BaseAuthActivity, ui/authsdk/AuthSdkDependenciesProvider).
    com.yandex.passport.internal.helper.LocaleHelper getLocaleHelper();

    com.yandex.passport.internal.flags.experiments.ExperimentsUpdater getExperimentsUpdater();

    com.yandex.passport.internal.core.accounts.AccountsUpdater getAccountsUpdater();

    /** The links handler's view model reads these ({@code MultiTaskCallable} 4). */
    com.yandex.passport.internal.account.CurrentAccountManager getCurrentAccountManager();

    com.yandex.passport.internal.autologin.AutoLoginUseCase getAutoLoginUseCase();

    com.yandex.passport.internal.report.CommonParamsProvider getCommonParamsProvider();

    com.yandex.passport.internal.filter.AccountFilterRepository getAccountFilterRepository();

    com.yandex.passport.internal.network.client.ClientChooser getClientChooser();

    com.yandex.passport.internal.helper.PersonProfileHelper getPersonProfileHelper();

    com.yandex.passport.internal.usecase.SuggestedLanguageUseCase getSuggestedLanguageUseCase();

    // The accounts-changed receiver's work (`app.dispatch3.TaskRunnable` kind 7).
    com.yandex.passport.internal.core.announcing.AnnouncingHelper getAnnouncingHelper();

    com.yandex.passport.internal.report.reporters.AnnouncementReporter getAnnouncementReporter();

    com.yandex.passport.internal.core.announcing.AccountsBackuper getAccountsBackuper();

    com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer getAccountsChangesAnnouncer();

    com.yandex.passport.internal.config.SsoConfigStorage getSsoConfigStorage();

    /**
     * The VPN challenge's view model factory (`app/main/WorkDatabaseQuery` kind 23). Its dependency, told of the
     * screen's dismissal, does nothing with it (a guess: nothing here shows a listener).
     */
    default com.yandex.passport.internal.ui.challenge.vpn.J_2 getVpnChallengeViewModelFactory() {
        return new com.yandex.passport.internal.ui.challenge.vpn.J_2(
            new com.yandex.passport.internal.ui.challenge.vpn.VpnChallengeViewModel_Factory(() -> callback -> { }));
    }

    interface Builder {
        Builder setApplicationContext(android.content.Context context);

        Builder setIReporterInternal(IReporterYandex reporter);

        Builder setProperties(PassportProperties2 properties);

        PassportProcessGlobalComponent build();
    }
}
