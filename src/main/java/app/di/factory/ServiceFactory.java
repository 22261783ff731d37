package app.di.factory;

import dagger.internal.Provider;

import io.reactivex.Scheduler;

import app.core2.ChooserDependencies;
import app.core2.AppDependencies;

import app.di.ChangeSchemeLinkHandler;

import app.scheme.StringResourceProvider;

import app.scheme2.PreferredSchemeComponentProvider;
import app.scheme2.SchemeLanguageHolder;
import scheme.SchemeRepository;
import app.scheme2.SchemeSelector;
import app.scheme2.SchemeStore;
import app.scheme2.SearchPromptStore;

import scheme.search.SchemeSearchUseCase;

import com.squareup.moshi.Moshi;

/**
 * One Provider class backs many bindings; selector fixes which object get() builds, and each
 * binding takes exactly four dependencies.
 */
public final class ServiceFactory implements Provider {
    public final int selector;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    /**
     * The selector is stored unchecked; an unknown value only shows up as the default branch in
     * get().
     */
    public ServiceFactory(Provider firstProvider, Provider secondProvider,
                          Provider thirdProvider, Provider fourthProvider, int selector) {
        this.selector = selector;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    // Builds the component picked by selector from the four providers, queried in order.
    @Override
    public final Object get() {
        // Every call builds a fresh instance and calls get() once on each of the four providers,
        // so whether dependencies are shared depends on how those providers are scoped. A provider
        // of the wrong type fails with ClassCastException only when its case runs, not when this
        // factory is created.
        return switch (selector) {
            case 0 -> new SchemeFlow(
                    (PreferredSchemeComponentProvider) firstProvider.get(),
                    (SchemeRepository) secondProvider.get(),
                    (SchemeSelector) thirdProvider.get(),
                    (SchemeStore) fourthProvider.get());
            // The third and fourth providers must both yield Scheduler, so swapping them still
            // passes both casts.
            case 1 -> new SchemeSearchUseCase(
                    (SearchPromptStore) firstProvider.get(),
                    (SchemeLanguageHolder) secondProvider.get(),
                    (Scheduler) thirdProvider.get(),
                    (Scheduler) fourthProvider.get());
            case 2 -> new AppDependencies(
                    (Moshi) firstProvider.get(),
                    (ChangeSchemeLinkHandler) secondProvider.get(),
                    (StringResourceProvider) thirdProvider.get(),
                    (ChooserDependencies) fourthProvider.get());
            // Selectors 3 to 28 and the default are the sign-in library's own bindings, which
            // nothing in the program builds; 4, 9, 12 and 25 are second copies of what the built
            // factories and components make (README).
            // R8's a0_2 over the transport, t_2 and core.l_2 taken as the written AccountRequestClient (a guess:
            // t_2 the base url provider, core.l_2 the common backend query, as the built request factories pair them).
            case 3 -> new com.yandex.passport.data.network.core.AccountRequestClient(
                    (com.yandex.passport.common.network.OkHttpRequestUseCase) secondProvider.get(),
                    (com.yandex.passport.data.network.core.BaseUrlProvider) thirdProvider.get(),
                    (com.yandex.passport.data.network.core.CommonBackendQuery) fourthProvider.get());
            // R8's linkage.b_2 taken as the written LinkageInteractor (a guess).
            case 7 -> new com.yandex.passport.internal.core.linkage.LinkageInteractor(
                    (com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider) firstProvider.get(),
                    (com.yandex.passport.internal.core.accounts.AccountsUpdater) secondProvider.get(),
                    (com.yandex.passport.internal.network.client.ClientChooser) thirdProvider.get(),
                    (com.yandex.passport.internal.network.mappers.AccountMapper) fourthProvider.get());
            case 5 -> new com.yandex.passport.internal.badges.BadgesStorage(
                    (android.content.Context) firstProvider.get(),
                    (com.yandex.passport.common.coroutine.CoroutineDispatchers) secondProvider.get(),
                    (com.yandex.passport.common.Clock) thirdProvider.get(),
                    (com.yandex.passport.internal.report.reporters.JsonReporter) fourthProvider.get());
            case 6 -> new com.yandex.passport.internal.core.accounts.AccountRemover(
                    (com.yandex.passport.internal.core.accounts.AccountsUpdater) firstProvider.get(),
                    (com.yandex.passport.internal.core.accounts.MemberAccountRepository) secondProvider.get(),
                    (com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever) thirdProvider.get(),
                    (com.yandex.passport.internal.flags.FlagRepository) fourthProvider.get());
            // 8, 10, 13, 22, 27, 28: R8's classes written bare over these parts (linkage.d_2 LinkageRefresher,
            // helper.c_2 SsoHelper, push.Q_2 PushAnalyticsHelper, roundabout.j_2 RoundaboutAccountsLoader,
            // usecase.o0_2 and r0_2 ClockedUseCase and ClockedUseCase2; names and some parts are guesses).
            case 8 -> new com.yandex.passport.internal.core.linkage.LinkageRefresher(
                    (com.yandex.passport.internal.core.linkage.LinkageStore) firstProvider.get(),
                    (com.yandex.passport.data.network.AccountLinkageRequest) secondProvider.get(),
                    (com.yandex.passport.internal.credentials.CredentialsProvider) thirdProvider.get(),
                    (com.yandex.passport.internal.network.mappers.EnvironmentDataMapper) fourthProvider.get());
            case 10 -> new com.yandex.passport.internal.helper.SsoHelper(
                    (android.content.Context) firstProvider.get(),
                    (com.yandex.passport.internal.storage.PreferenceStorage) secondProvider.get(),
                    (com.yandex.passport.internal.sso.SsoComponents) thirdProvider.get(),
                    (com.yandex.passport.internal.sso.SsoAccountsStore) fourthProvider.get());
            case 13 -> new com.yandex.passport.internal.push.PushAnalyticsHelper(
                    (android.content.Context) firstProvider.get(),
                    (com.yandex.passport.common.common.ApplicationDetailsProvider) secondProvider.get(),
                    (com.yandex.passport.common.analytics.AnalyticsTracker) thirdProvider.get(),
                    (com.yandex.passport.internal.flags.FlagRepository) fourthProvider.get());
            case 22 -> new com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAccountsLoader(
                    (com.yandex.passport.common.coroutine.CoroutineDispatchers) firstProvider.get(),
                    (com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutItemsSource) secondProvider.get(),
                    (com.yandex.passport.internal.report.reporters.BouncerReporter) thirdProvider.get(),
                    (com.yandex.passport.internal.flags.FlagRepository) fourthProvider.get());
            // Cases 27 and 28 take the same four dependency types in the same order but build
            // different classes.
            case 27 -> new com.yandex.passport.internal.usecase.ClockedUseCase(
                    (android.content.Context) firstProvider.get(),
                    (com.yandex.passport.common.coroutine.CoroutineDispatchers) secondProvider.get(),
                    (com.yandex.passport.common.Clock) thirdProvider.get(),
                    (com.yandex.passport.internal.report.reporters.UseCaseReporter) fourthProvider.get());
            case 28 -> new com.yandex.passport.internal.usecase.ClockedUseCase2(
                    (android.content.Context) firstProvider.get(),
                    (com.yandex.passport.common.coroutine.CoroutineDispatchers) secondProvider.get(),
                    (com.yandex.passport.common.Clock) thirdProvider.get(),
                    (com.yandex.passport.internal.report.reporters.UseCaseReporter) fourthProvider.get());
            case 11 -> new com.yandex.passport.internal.helper.PhoneAuthHelper(
                    (com.yandex.passport.internal.network.client.ClientChooser) firstProvider.get(),
                    (com.yandex.passport.internal.properties.PassportProperties2) secondProvider.get(),
                    (com.yandex.passport.internal.account.LoginController) thirdProvider.get(),
                    (com.yandex.passport.internal.usecase.ui.RegisterPhonishUseCase) fourthProvider.get());
            case 14 -> new com.yandex.passport.internal.push.SubscriptionEnqueuePerformer(
                    (android.content.Context) firstProvider.get(),
                    (com.yandex.passport.common.coroutine.CoroutineScopes) secondProvider.get(),
                    (com.yandex.passport.common.coroutine.CoroutineDispatchers) thirdProvider.get(),
                    (com.yandex.passport.internal.push.PushVersionMigration) fourthProvider.get());
            case 15 -> new com.yandex.passport.internal.report.MetricaEventReporter(
                    (android.content.Context) firstProvider.get(),
                    (com.yandex.passport.internal.report.CommonParamsProvider) secondProvider.get(),
                    (io.appmetrica.analytics.IReporterYandex) thirdProvider.get(),
                    (com.yandex.passport.common.analytics.AnalyticsHelper) fourthProvider.get());
            case 16 -> new com.yandex.passport.internal.sloth.SlothAnalyticsParams(
                    (com.yandex.passport.common.analytics.AnalyticsHelper) firstProvider.get(),
                    (com.yandex.passport.common.common.ApplicationDetailsProvider) secondProvider.get(),
                    (com.yandex.passport.internal.report.CommonParamsProvider) thirdProvider.get(),
                    (com.yandex.passport.internal.properties.PassportProperties2) fourthProvider.get());
            case 17 -> new com.yandex.passport.internal.sloth.performers.SmsCodePerformer(
                    (android.content.Context) firstProvider.get(),
                    (com.yandex.passport.internal.smsretriever.SmsRetrieverHandler) secondProvider.get(),
                    (com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper) thirdProvider.get(),
                    (com.yandex.passport.common.coroutine.CoroutineScopes) fourthProvider.get());
            case 18 -> new com.yandex.passport.internal.sso.SsoAccountsHandler(
                    (com.yandex.passport.internal.sso.SsoResolver) firstProvider.get(),
                    (com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper) secondProvider.get(),
                    (com.yandex.passport.internal.report.reporters.PlaceReporter) thirdProvider.get(),
                    (com.yandex.passport.internal.network.mappers.AccountMapper) fourthProvider.get());
            case 19 -> new com.yandex.passport.internal.ui.bouncer.chooser.MasterChooserView(
                    (com.yandex.passport.internal.ui.bouncer.BouncerActivity) firstProvider.get(),
                    (com.yandex.passport.internal.ui.bouncer.BouncerWishSource) secondProvider.get(),
                    (com.yandex.passport.internal.ui.bouncer.chooser.MasterChooserComponent) thirdProvider.get(),
                    (com.yandex.passport.internal.report.reporters.PasswordReporter) fourthProvider.get());
            case 20 -> new com.yandex.passport.internal.ui.bouncer.model.middleware.ShowLoginMiddleware(
                    (com.yandex.passport.internal.properties.PassportProperties2) firstProvider.get(),
                    (com.yandex.passport.internal.flags.FlagRepository) secondProvider.get(),
                    (com.yandex.passport.internal.report.reporters.PassportFlagReporter) thirdProvider.get(),
                    (com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever) fourthProvider.get());
            case 21 -> new com.yandex.passport.internal.ui.bouncer.model.middleware.StartupMiddleware(
                    (com.yandex.passport.internal.flags.FlagRepository) firstProvider.get(),
                    (com.yandex.passport.internal.network.BaseBackendUrlDispatcher) secondProvider.get(),
                    (com.yandex.passport.internal.account.CurrentAccountManager) thirdProvider.get(),
                    (com.yandex.passport.internal.filter.AccountFilterRepository) fourthProvider.get());
            case 23 -> new com.yandex.passport.internal.ui.challenge.delete.SlothDependencyHolder(
                    (com.yandex.passport.internal.ui.sloth.StandaloneSlothComponent) firstProvider.get(),
                    (com.yandex.passport.internal.ui.bouncer.sloth.SlothUiSettings) secondProvider.get(),
                    (com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer) thirdProvider.get(),
                    (com.yandex.passport.sloth.ui.dependencies.WebViewSettings) fourthProvider.get());
            case 24 -> new com.yandex.passport.internal.upgrader.AccountUpgradeLaunchUseCase(
                    (com.yandex.passport.common.coroutine.CoroutineDispatchers) firstProvider.get(),
                    (com.yandex.passport.internal.upgrader.GetUpgradeUrlUseCase) secondProvider.get(),
                    (com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider) thirdProvider.get(),
                    (com.yandex.passport.internal.report.reporters.EventFeatureReporter) fourthProvider.get());
            case 26 -> new com.yandex.passport.internal.usecase.GetAccountFromMasterTokenUseCase(
                    (com.yandex.passport.common.coroutine.CoroutineDispatchers) firstProvider.get(),
                    (com.yandex.passport.internal.properties.PassportProperties2) secondProvider.get(),
                    (com.yandex.passport.data.network.ClientOrMasterTokenRequest) thirdProvider.get(),
                    (com.yandex.passport.internal.network.mappers.EnvironmentDataMapper) fourthProvider.get());
            default -> new com.yandex.passport.internal.usecase.SaveAccountUseCase(
                    (com.yandex.passport.common.coroutine.CoroutineDispatchers) firstProvider.get(),
                    (com.yandex.passport.internal.core.accounts.AccountsSaver) secondProvider.get(),
                    (com.yandex.passport.internal.database.DatabaseHelper) thirdProvider.get(),
                    (com.yandex.passport.internal.report.reporters.PlaceReporter) fourthProvider.get());
        };
    }
}
