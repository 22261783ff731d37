package app.di3;

import app.ad.screen.ProviderSwitch;
import app.ad.screen.SwitchFactory;
import app.di.BadgeLayoutSetup;
import app.di.SwitchingProvider;
import app.di.factory.ServiceFactory;
import app.executors.ExecutorProviders;
import app.factory.ServiceProvider;
import app.inject.ComponentHolder;
import app.inject.Provider;
import app.inject.Scoped;
import app.mapper.CompletableMapper;
import app.network.mapper.ApiResultAdapter;
import app.overlay.parcel.ActivityEvent;
import app.routing.ServiceSession;
import app.scheme.ChooserRenderLambda;
import app.scheme.stationselection.ImmediateAccountsRetriever;
import app.status.StatusProviders;
import app.ads.availability.DependencyFactory;
import app.fragment.backstack.BackStackStateKt;
import com.yandex.passport.internal.config.l_2;
import com.yandex.passport.internal.ui.bouncer.sloth.g_2;
import com.yandex.passport.internal.usecase.ui.K_2;
import ru.yandex.metro.launcher.LauncherActivity;

/**
 * Activity-level graph, built in one pass in the constructor over the launcher activity. It reuses
 * many app component providers and adds its own.
 */
public final class ActivityComponent {
    public final ActivityComponent self = this;             // this component itself

    public final AppComponent appComponent;
    public final ComponentHolder activity;

    public final Provider accountStore;
    public final Provider sessionManager;
    public final Provider bouncerController;
    public final Provider flowProvider;
    public final Provider loginRepository;
    public final Provider loginStore;
    public final Provider loginUseCase;
    public final Provider authUseCase;
    public final Provider tokenProvider;
    public final Provider refreshUseCase;
    public final Provider logoutUseCase;
    public final Provider userProvider;
    public final Provider loginScreenModel;
    public final Provider uiStateHolder;
    public final Provider slothController;
    public final Provider sessionFactory;
    public final Provider domainRouter;
    public final Provider webViewHelper;
    public final Provider gateway;
    public final Provider dispatcher;
    public final Provider notifier;
    public final Provider analyticsReporter;
    public final Provider reporter;
    public final Provider clientProvider;
    public final Provider configProvider;
    public final Provider paymentModel;
    public final Provider pendingRegistry;
    public final Provider eventSink;
    public final Provider resultHolder;
    public final Provider sortingHelper;

    public final Provider ioExecutor;
    public final Provider mainExecutor;
    public final Provider dispatcherStore;
    public final Provider cacheProvider;
    public final Provider schedulerSupplier;
    public final Provider mapperProvider;
    public final Provider fetcher;
    public final Provider localeProvider;
    public final Provider networkStatus;
    public final Provider converterProvider;
    public final Provider modelProvider;
    public final Provider clockFacade;

    /**
     * Assignment order is dependency order: each provider takes only ones assigned above it.
     * Moving a line above a provider it reads breaks that rule.
     */
    public ActivityComponent(AppComponent appComponent,
                             ApiResultAdapter apiResultAdapter,
                             LauncherActivity activity) {
        this.appComponent = appComponent;
        // The activity enters the graph only through this holder. accountStore, flowProvider,
        // sessionFactory, domainRouter and pendingRegistry are built over it.
        this.activity = ComponentHolder.of(activity);
        this.accountStore = Scoped.of(new app.config.ProviderFactory(
                apiResultAdapter, this.activity, 9));
        this.sessionManager = Scoped.of(new ImmediateAccountsRetriever(accountStore, 1));
        Provider backStackProvider = Scoped.of(BackStackStateKt.emptyState);
        this.bouncerController = Scoped.of(new g_2(
                apiResultAdapter, sessionManager, backStackProvider, accountStore));
        // sdkBlockSource to sdkBlockSource4, like the other numbered *Source locals, read the same
        // appComponent field. Every consumer therefore shares one provider, and the locals add no
        // copies.
        Provider sdkBlockSource = appComponent.sdkBlockProvider;
        this.flowProvider = Scoped.of(new SwitchFactory(
                apiResultAdapter, this.activity, bouncerController, sdkBlockSource));
        Provider sessionSource = appComponent.sessionProvider;
        Provider bouncerSource = appComponent.bouncerProvider;
        Provider reporterSource = appComponent.reporterProvider;
        Provider lifecycleSource = appComponent.lifecycleProvider;
        this.loginRepository = Scoped.of(new ServiceFactory(
                sessionSource, bouncerSource, reporterSource, lifecycleSource, 0));
        // loginStore and loginUseCase share class and source and differ only in the trailing int.
        // Keep each int with its field.
        this.loginStore = Scoped.of(new ProviderSwitch(loginRepository, 2));
        this.loginUseCase = Scoped.of(new ProviderSwitch(loginRepository, 1));
        Provider retrieverSource = appComponent.retrieverProvider;
        Provider dialogSource = appComponent.dialogProvider;
        this.authUseCase = Scoped.of(new SwitchingProvider(
                retrieverSource, dialogSource, flowProvider, 0));
        // The ImmediateAccountsRetriever fields over flowProvider differ only by the trailing int
        // (9, 10, 5, 7, 13, 11, 15, 14, 12, 8). Keep each int with its field.
        this.tokenProvider = Scoped.of(new ImmediateAccountsRetriever(flowProvider, 9));
        Provider viewSource = appComponent.viewProvider;
        // Only refreshUseCase consumes viewSwitch, so it stays local.
        Provider viewSwitch = Scoped.of(new SwitchingProvider(
                viewSource, dialogSource, tokenProvider, 1));
        this.refreshUseCase = Scoped.of(new ProviderSwitch(viewSwitch, 3));
        this.logoutUseCase = Scoped.of(new ImmediateAccountsRetriever(flowProvider, 10));
        ProviderSwitch loginHolderSource = appComponent.loginHolder;
        Provider sdkBlockSource2 = appComponent.sdkBlockProvider;
        this.userProvider = Scoped.of(new BadgeLayoutSetup(
                loginHolderSource, sdkBlockSource2, 1));
        ProviderSwitch loginHolderSource2 = appComponent.loginHolder;
        Provider sdkBlockSource3 = appComponent.sdkBlockProvider;
        Provider badgeSource = Scoped.of(new BadgeLayoutSetup(
                loginHolderSource2, sdkBlockSource3, 0));
        Provider sdkBlockSource4 = appComponent.sdkBlockProvider;
        // Unlike its neighbours, this wrapper is not passed through Scoped.of. It reaches
        // loginScreenModel as a bare ProviderSwitch.
        ProviderSwitch sdkBlockProviderWrap = new ProviderSwitch(sdkBlockSource4, 4);
        // This takes the five use cases plus userProvider and badgeSource, so all of them must be
        // assigned above it.
        this.loginScreenModel = Scoped.of(new CompletableMapper(loginStore, loginUseCase,
             authUseCase, refreshUseCase, logoutUseCase, userProvider, badgeSource,
             sdkBlockProviderWrap));
        this.uiStateHolder = Scoped.of(new ImmediateAccountsRetriever(flowProvider, 5));
        Provider resultSource = appComponent.authFactoryProvider;
        Provider lockSource = appComponent.lockProvider;
        Provider serviceSource = Scoped.of(new ServiceFactory(
                resultSource, loginUseCase, lockSource, flowProvider, 2));
        // This depends on loginScreenModel, which depends on the whole use-case chain, so it must
        // stay after it.
        this.slothController = Scoped.of(new g_2(
                loginScreenModel, uiStateHolder, serviceSource, 27));
        this.sessionFactory = Scoped.of(new app.config.ProviderFactory(
                apiResultAdapter, this.activity, 10));
        this.domainRouter = Scoped.of(new app.config.ProviderFactory(this.activity, 8));
        Provider sessionSource2 = appComponent.sessionProvider;
        Provider useCaseSource = appComponent.useCaseProvider;
        Provider authSource = appComponent.authProvider;
        Provider dataSource = appComponent.dataProvider;
        Provider viewModelSource = appComponent.viewModelProvider;
        this.webViewHelper = Scoped.of(new ChooserRenderLambda(
                domainRouter, sessionSource2, useCaseSource, authSource,
                dataSource, viewModelSource, 0));
        this.gateway = Scoped.of(new ImmediateAccountsRetriever(flowProvider, 7));
        this.dispatcher = Scoped.of(new ImmediateAccountsRetriever(flowProvider, 13));
        this.notifier = Scoped.of(new ImmediateAccountsRetriever(flowProvider, 11));
        this.analyticsReporter = Scoped.of(new ImmediateAccountsRetriever(flowProvider, 15));
        this.reporter = Scoped.of(new ImmediateAccountsRetriever(flowProvider, 14));
        ComponentHolder applicationHolder = appComponent.applicationHolder;
        Provider clockSource = appComponent.clockProvider;
        Provider schemeSource = appComponent.schemeProvider;
        this.clientProvider = Scoped.of(new ServiceSession(
                applicationHolder, clockSource, flowProvider, schemeSource, 1));
        ComponentHolder applicationHolder2 = appComponent.applicationHolder;
        Provider storageSource = appComponent.storageProvider;
        Provider viewModelSource2 = appComponent.viewModelProvider;
        Provider lruSource = appComponent.lruCache;
        Provider cacheSource = appComponent.cacheProvider;
        // cacheSource is appComponent.cacheProvider, not this component's cacheProvider, which is
        // assigned further down over appComponent.accountsProvider.
        this.configProvider = Scoped.of(new rating.ChooserDependencies(
                applicationHolder2, storageSource, viewModelSource2, flowProvider,
                lruSource, cacheSource, 0));
        Provider sessionSource3 = appComponent.sessionProvider;
        Provider lifecycleSource2 = appComponent.lifecycleProvider;
        Provider retrieverSource2 = appComponent.retrieverProvider;
        Provider viewModelSource3 = appComponent.viewModelProvider;
        Provider viewSource2 = appComponent.viewProvider;
        // This reads domainRouter and the seven providers from gateway through configProvider, all
        // assigned above.
        this.paymentModel = Scoped.of(new l_2(
                domainRouter, sessionSource3, lifecycleSource2, retrieverSource2,
                viewModelSource3, viewSource2, gateway, dispatcher, notifier,
                analyticsReporter, reporter, clientProvider, configProvider, 3));
        Provider contextSource = appComponent.contextProvider;
        Provider schemeSource2 = appComponent.schemeProvider;
        this.pendingRegistry = Scoped.of(new SwitchFactory(
                this.activity, contextSource, schemeSource2, 4));
        this.eventSink = Scoped.of(new ImmediateAccountsRetriever(flowProvider, 12));
        this.resultHolder = Scoped.of(new ImmediateAccountsRetriever(flowProvider, 8));
        Provider sessionSource4 = appComponent.sessionProvider;
        Provider callbackSource = appComponent.callbackProvider;
        Provider retrieverSource3 = appComponent.retrieverProvider;
        Provider stateFlowSource = appComponent.stateFlowProvider;
        Provider stationSource = appComponent.stationProvider2;
        Provider accountsUpdaterSource = appComponent.accountsUpdaterProvider;
        // bouncerController feeds sortingHelper, dispatcherStore and modelProvider, which is why
        // it is built near the top.
        this.sortingHelper = Scoped.of(new ServiceProvider(
                sessionSource4, callbackSource, retrieverSource3, stateFlowSource,
                bouncerController, stationSource, accountsUpdaterSource, 9));
        // Each ActivityComponent wraps the same static executor and status providers.
        this.ioExecutor    = Scoped.of(ExecutorProviders.first);
        this.mainExecutor  = Scoped.of(ExecutorProviders.second);
        Provider sessionSource5 = appComponent.sessionProvider;
        Provider loginSource = appComponent.loginProvider;
        Provider bouncerSource2 = appComponent.bouncerProvider;
        Provider viewModelSource4 = appComponent.viewModelProvider;
        Provider authSource2 = appComponent.authProvider;
        this.dispatcherStore = Scoped.of(new ServiceProvider(
                sessionSource5, loginSource, bouncerSource2, domainRouter,
                viewModelSource4, bouncerController, authSource2, 0));
        Provider accountsSource = appComponent.accountsProvider;
        this.cacheProvider = Scoped.of(new ProviderSwitch(accountsSource, 10));
        this.schedulerSupplier = Scoped.of(StatusProviders.second);
        ComponentHolder applicationHolder3 = appComponent.applicationHolder;
        ProviderSwitch loginHolderSource3 = appComponent.loginHolder;
        this.mapperProvider = Scoped.of(new DependencyFactory(
                applicationHolder3, loginHolderSource3, 24));
        Provider schemeSource3 = appComponent.schemeProvider;
        // cacheProvider here is this component's field (ProviderSwitch over accountsProvider, int
        // 10), not the app component's.
        this.fetcher = Scoped.of(new ActivityEvent(schemeSource3, cacheProvider, 8));
        this.localeProvider = Scoped.of(StatusProviders.third);
        this.networkStatus = Scoped.of(StatusProviders.first);
        // networkStatus and localeProvider are assigned on the two lines above for this.
        this.converterProvider = Scoped.of(new K_2(
                networkStatus, localeProvider, 8));
        ComponentHolder applicationHolder4 = appComponent.applicationHolder;
        Provider routerSource = appComponent.routerProvider;
        Provider contextSource2 = appComponent.contextProvider2;
        Provider statusSource = appComponent.statusProviderB;
        Provider screenSource = appComponent.screenProvider;
        Provider handlerSource = appComponent.handlerProvider;
        Provider sessionSource6 = appComponent.sessionProvider;
        this.modelProvider = Scoped.of(new CompletableMapper(
                applicationHolder4, routerSource, contextSource2, statusSource,
                screenSource, handlerSource, bouncerController, sessionSource6));
        Provider sessionSource7 = appComponent.sessionProvider;
        this.clockFacade = Scoped.of(new ActivityEvent(
                sessionSource7, flowProvider, 0));
    }
}
