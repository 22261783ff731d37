/*
 * Wires one activity's object graph. The FragmentActivity is wrapped in an InstanceFactory and,
 * together with the ApiResultAdapter and providers read from the AppComponent, fed into factories
 * whose results are wrapped in DoubleCheck, so each object is built on its first get() and reused
 * for as long as this component lives. The app-level providers are also DoubleCheck-wrapped, so
 * what comes from AppComponent is shared by every ActivityComponent built over the same
 * AppComponent, while the providers made here belong to one component. All the work is in the
 * constructor, ordered so each provider is assigned before anything is built over it.
 */
package app.di3;

import app.ad.screen.ProviderSwitch;
import app.ad.screen.SwitchFactory;
import app.di.BadgeLayoutSetup;
import app.di.SwitchingProvider;
import app.di.factory.ServiceFactory;
import app.executors.ExecutorProviders;
import app.factory.ServiceProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import app.mapper.CompletableMapper;
import app.network.mapper.ApiResultAdapter;
import app.overlay.parcel.ActivityEvent;
import app.routing.ServiceSession;
import app.scheme.ChooserRenderLambda;
import app.scheme.stationselection.ImmediateAccountsRetriever;
import app.status.StatusProviders;
import app.ads.availability.DependencyFactory;
import app.fragment.backstack.BackStackStateKt;
import com.yandex.passport.internal.config.ComponentFactory;
import com.yandex.passport.internal.usecase.ui.ProviderFactory;
import androidx.fragment.app.FragmentActivity;
import app.external.ExternalLinks;
import ads.intents.IntentRouter;
import permissions.PermissionRequester;
import app.fragment.backstack.BackStackController;

public final class ActivityComponent {
    public final ActivityComponent self = this;             // this component itself

    /**
     * The app-wide graph this component draws from. It must be fully constructed before this
     * constructor runs, since dozens of its fields are read here.
     */
    public final AppComponent appComponent;
    /**
     * Raw InstanceFactory, so its get() is typed as Object; it returns the activity passed to the
     * constructor.
     */
    public final InstanceFactory activity;

    public final Provider accountStore;
    public final Provider sessionManager;
    /**
     * One back-stack controller per component, built over the adapter, sessionManager, the empty
     * back-stack state and accountStore.
     */
    public final Provider<BackStackController> fragmentBackStackProvider;
    public final Provider<ExternalLinks> flowProvider;
    public final Provider loginRepository;
    public final Provider loginStore;
    public final Provider loginUseCase;
    public final Provider authUseCase;
    public final Provider stationCardOpenerProvider;
    public final Provider refreshUseCase;
    public final Provider logoutUseCase;
    public final Provider userProvider;
    public final Provider loginScreenModel;
    public final Provider uiStateHolder;
    public final Provider<IntentRouter> intentsHandlerProvider;
    public final Provider<PermissionRequester> rxPermissionsProvider;
    public final Provider domainRouter;
    public final Provider<ScopedHolder> additionalBindableObjectProvider;
    public final Provider routeListOpenerProvider;
    public final Provider schemeResetterProvider;
    public final Provider routeResetterProvider;
    public final Provider stationResetterProvider;
    public final Provider searchResetterProvider;
    public final Provider clientProvider;
    public final Provider configProvider;
    public final Provider<ScopedHolder> bindableObjectProvider;
    public final Provider pendingRegistry;
    public final Provider schemeAdOpenerProvider;
    public final Provider schemeInitOpenerProvider;
    public final Provider schemeStateHolderProvider;

    public final Provider ioExecutor;
    public final Provider mainExecutor;
    public final Provider specialSchemeCoordinatorProvider;
    public final Provider cacheProvider;
    public final Provider schedulerSupplier;
    public final Provider adDebugFlowFactoryProvider;
    public final Provider fetcher;
    public final Provider localeProvider;
    public final Provider networkStatus;
    public final Provider converterProvider;
    public final Provider modelProvider;
    public final Provider clockFacade;

    /**
     * Besides appComponent, only two arguments enter from outside. apiResultAdapter goes into
     * accountStore, fragmentBackStackProvider, flowProvider and rxPermissionsProvider; the
     * activity goes into the holder.
     */
    public ActivityComponent(AppComponent appComponent,
                             ApiResultAdapter apiResultAdapter,
                             FragmentActivity activity) {
        this.appComponent = appComponent;
        // The activity enters the graph only through this holder. accountStore, flowProvider,
        // rxPermissionsProvider, domainRouter and pendingRegistry are built over it.
        this.activity = (InstanceFactory) InstanceFactory.create(activity);
        // Assigned first because sessionManager and fragmentBackStackProvider both read it.
        this.accountStore = DoubleCheck.provider(new app.config.ProviderFactory(
                apiResultAdapter, this.activity, 9));
        this.sessionManager = DoubleCheck.provider(new ImmediateAccountsRetriever(accountStore, 1));
        // A local rather than a field: the empty state reaches the graph only inside
        // fragmentBackStackProvider.
        Provider backStackProvider = DoubleCheck.provider(BackStackStateKt.emptyState);
        this.fragmentBackStackProvider = DoubleCheck.provider((Provider) new com.yandex.passport.internal.ui.bouncer.sloth.SwitchingProvider(
                apiResultAdapter, sessionManager, backStackProvider, accountStore));
        // sdkBlockProvider is read into a local four times in this constructor. It is the same
        // app-level DoubleCheck each time, so every reader shares its one cached object.
        Provider sdkBlockSource = appComponent.sdkBlockProvider;
        // flowProvider is read more widely than any other provider here. Ten
        // ImmediateAccountsRetriever providers differ only in their trailing argument, and
        // authUseCase, serviceSource, clientProvider, configProvider and clockFacade all take it,
        // so it must come before all of them.
        this.flowProvider = DoubleCheck.provider((Provider) new SwitchFactory(
                apiResultAdapter, this.activity, fragmentBackStackProvider, sdkBlockSource));
        // All four loginRepository inputs are app-level. Because the DoubleCheck is created here,
        // each ActivityComponent still caches its own repository.
        Provider sessionSource = appComponent.preferredSchemeComponentProviderProvider;
        Provider bouncerSource = appComponent.schemeRepositoryProvider;
        Provider reporterSource = appComponent.schemeSelector;
        Provider lifecycleSource = appComponent.lifecycleProvider;
        this.loginRepository = DoubleCheck.provider(new ServiceFactory(
                sessionSource, bouncerSource, reporterSource, lifecycleSource, 0));
        // loginStore and loginUseCase are two ProviderSwitch views over the same cached
        // loginRepository, told apart only by the trailing argument.
        this.loginStore = DoubleCheck.provider(new ProviderSwitch(loginRepository, 2));
        this.loginUseCase = DoubleCheck.provider(new ProviderSwitch(loginRepository, 1));
        // authUseCase joins two app-level providers with flowProvider, so flowProvider has to be
        // built above it.
        Provider retrieverSource = appComponent.pickedStationResolverProvider;
        Provider dialogSource = appComponent.dialogProvider;
        this.authUseCase = DoubleCheck.provider(new SwitchingProvider(
                retrieverSource, dialogSource, flowProvider, 0));
        // Assigned before viewSwitch, which reads it. refreshUseCase in turn wraps viewSwitch, so
        // these three lines keep their order.
        this.stationCardOpenerProvider = DoubleCheck.provider(new ImmediateAccountsRetriever(flowProvider, 9));
        Provider viewSource = appComponent.viewProvider;
        // Same SwitchingProvider class as authUseCase and the same dialogSource, with another
        // trailing argument. It exists only as refreshUseCase's input.
        Provider viewSwitch = DoubleCheck.provider(new SwitchingProvider(
                viewSource, dialogSource, stationCardOpenerProvider, 1));
        this.refreshUseCase = DoubleCheck.provider(new ProviderSwitch(viewSwitch, 3));
        this.logoutUseCase = DoubleCheck.provider(new ImmediateAccountsRetriever(flowProvider, 10));
        // appComponent.loginHolder is a bare ProviderSwitch with no DoubleCheck. userProvider and
        // badgeSource each add their own, so each caches a separate BadgeLayoutSetup result.
        ProviderSwitch loginHolderSource = appComponent.loginHolder;
        Provider sdkBlockSource2 = appComponent.sdkBlockProvider;
        this.userProvider = DoubleCheck.provider(new BadgeLayoutSetup(
                loginHolderSource, sdkBlockSource2, 1));
        ProviderSwitch loginHolderSource2 = appComponent.loginHolder;
        Provider sdkBlockSource3 = appComponent.sdkBlockProvider;
        // Differs from userProvider only in the trailing argument. It stays a local and reaches
        // the graph through loginScreenModel.
        Provider badgeSource = DoubleCheck.provider(new BadgeLayoutSetup(
                loginHolderSource2, sdkBlockSource3, 0));
        Provider sdkBlockSource4 = appComponent.sdkBlockProvider;
        // Left without DoubleCheck. Its only reader is loginScreenModel.
        ProviderSwitch sdkBlockProviderWrap = new ProviderSwitch(sdkBlockSource4, 4);
        // Takes eight providers, all assigned above: loginStore, loginUseCase, authUseCase,
        // refreshUseCase, logoutUseCase, userProvider, badgeSource and the sdk block wrapper.
        this.loginScreenModel = DoubleCheck.provider(new CompletableMapper(loginStore, loginUseCase,
             authUseCase, refreshUseCase, logoutUseCase, userProvider, badgeSource,
             sdkBlockProviderWrap));
        this.uiStateHolder = DoubleCheck.provider(new ImmediateAccountsRetriever(flowProvider, 5));
        // A local joining two app-level providers with this component's loginUseCase and
        // flowProvider. intentsHandlerProvider is its only reader.
        Provider resultSource = appComponent.authFactoryProvider;
        Provider lockSource = appComponent.lockProvider;
        Provider serviceSource = DoubleCheck.provider(new ServiceFactory(
                resultSource, loginUseCase, lockSource, flowProvider, 2));
        // Reads loginScreenModel, uiStateHolder and serviceSource, so it must follow all three.
        this.intentsHandlerProvider = DoubleCheck.provider((Provider) new com.yandex.passport.internal.ui.bouncer.sloth.SwitchingProvider(
                loginScreenModel, uiStateHolder, serviceSource, 27));
        this.rxPermissionsProvider = DoubleCheck.provider((Provider) new app.config.ProviderFactory(
                apiResultAdapter, this.activity, 10));
        // Built from the activity holder alone. additionalBindableObjectProvider,
        // bindableObjectProvider and specialSchemeCoordinatorProvider read it.
        this.domainRouter = DoubleCheck.provider(new app.config.ProviderFactory(this.activity, 8));
        // Five app-level inputs for additionalBindableObjectProvider. viewModelProvider is also
        // read by configProvider, bindableObjectProvider and specialSchemeCoordinatorProvider.
        Provider sessionSource2 = appComponent.preferredSchemeComponentProviderProvider;
        Provider useCaseSource = appComponent.useCaseProvider;
        Provider authSource = appComponent.schemeUpdateManagerProvider;
        Provider dataSource = appComponent.adsManagerProviderProvider;
        Provider viewModelSource = appComponent.viewModelProvider;
        // The second object the launcher binds to its lifecycle (ChooserRenderLambda 0), over the
        // activity scope like the scheme view model.
        this.additionalBindableObjectProvider = DoubleCheck.provider((Provider) new ChooserRenderLambda(
                domainRouter, sessionSource2, useCaseSource, authSource,
                dataSource, viewModelSource, 0));
        // Five ImmediateAccountsRetriever providers over flowProvider, with trailing arguments 7,
        // 13, 11, 15 and 14. Each has its own DoubleCheck and so caches a separate object;
        // bindableObjectProvider reads all five.
        this.routeListOpenerProvider = DoubleCheck.provider(new ImmediateAccountsRetriever(flowProvider, 7));
        this.schemeResetterProvider = DoubleCheck.provider(new ImmediateAccountsRetriever(flowProvider, 13));
        this.routeResetterProvider = DoubleCheck.provider(new ImmediateAccountsRetriever(flowProvider, 11));
        this.stationResetterProvider = DoubleCheck.provider(new ImmediateAccountsRetriever(flowProvider, 15));
        this.searchResetterProvider = DoubleCheck.provider(new ImmediateAccountsRetriever(flowProvider, 14));
        // clientProvider joins the application holder, the clock, flowProvider and the
        // preferences. It must precede bindableObjectProvider.
        InstanceFactory applicationHolder = appComponent.applicationHolder;
        Provider clockSource = appComponent.clockProvider;
        Provider schemeSource = appComponent.preferencesProviderProvider;
        this.clientProvider = DoubleCheck.provider(new ServiceSession(
                applicationHolder, clockSource, flowProvider, schemeSource, 1));
        // The five inputs of configProvider besides flowProvider are app-level, read into locals
        // just before use.
        InstanceFactory applicationHolder2 = appComponent.applicationHolder;
        Provider storageSource = appComponent.storageProvider;
        Provider viewModelSource2 = appComponent.viewModelProvider;
        Provider lruSource = appComponent.lruCache;
        Provider cacheSource = appComponent.cacheProvider;
        // cacheSource is appComponent.cacheProvider, not this component's cacheProvider, which is
        // assigned further down over the application.
        this.configProvider = DoubleCheck.provider(new rating.ChooserDependencies(
                applicationHolder2, storageSource, viewModelSource2, flowProvider,
                lruSource, cacheSource, 0));
        // App-level inputs of bindableObjectProvider; the rest of its inputs are this component's
        // providers.
        Provider sessionSource3 = appComponent.preferredSchemeComponentProviderProvider;
        Provider lifecycleSource2 = appComponent.lifecycleProvider;
        Provider retrieverSource2 = appComponent.pickedStationResolverProvider;
        Provider viewModelSource3 = appComponent.viewModelProvider;
        Provider viewSource2 = appComponent.viewProvider;
        // The scheme view model (the config ComponentFactory's kind 3), the first object the
        // launcher binds to its lifecycle. It reads domainRouter and the seven providers from
        // routeListOpenerProvider through configProvider, all assigned above.
        this.bindableObjectProvider = DoubleCheck.provider(new ComponentFactory(
                domainRouter, sessionSource3, lifecycleSource2, retrieverSource2,
                viewModelSource3, viewSource2, routeListOpenerProvider, schemeResetterProvider, routeResetterProvider,
                stationResetterProvider, searchResetterProvider, clientProvider, configProvider, 3));
        // pendingRegistry reads the activity holder and two app-level providers. No later provider
        // in this class takes it.
        Provider contextSource = appComponent.contextProvider;
        Provider schemeSource2 = appComponent.preferencesProviderProvider;
        this.pendingRegistry = DoubleCheck.provider(new SwitchFactory(
                this.activity, contextSource, schemeSource2, 4));
        // Two more flowProvider-based openers, with trailing arguments 12 and 8.
        this.schemeAdOpenerProvider = DoubleCheck.provider(new ImmediateAccountsRetriever(flowProvider, 12));
        this.schemeInitOpenerProvider = DoubleCheck.provider(new ImmediateAccountsRetriever(flowProvider, 8));
        // callbackSource is appComponent.schemeStateHolderProvider, a different provider from the
        // field of the same name assigned below.
        Provider sessionSource4 = appComponent.preferredSchemeComponentProviderProvider;
        Provider callbackSource = appComponent.schemeStateHolderProvider;
        Provider retrieverSource3 = appComponent.pickedStationResolverProvider;
        Provider stateFlowSource = appComponent.schemeComponentHolderProvider;
        Provider stationSource = appComponent.stationProvider2;
        Provider accountsUpdaterSource = appComponent.mapSchemeComponentProvider;
        // fragmentBackStackProvider feeds schemeStateHolderProvider, specialSchemeCoordinatorProvider and modelProvider, which is why
        // it is built near the top.
        this.schemeStateHolderProvider = DoubleCheck.provider(new ServiceProvider(
                sessionSource4, callbackSource, retrieverSource3, stateFlowSource,
                fragmentBackStackProvider, stationSource, accountsUpdaterSource, 9));
        // Static providers wrapped here, so each ActivityComponent caches the first result it gets
        // from them.
        this.ioExecutor    = DoubleCheck.provider(ExecutorProviders.first);
        this.mainExecutor  = DoubleCheck.provider(ExecutorProviders.second);
        // The seven inputs of specialSchemeCoordinatorProvider mix five app-level providers with
        // domainRouter and fragmentBackStackProvider.
        Provider sessionSource5 = appComponent.preferredSchemeComponentProviderProvider;
        Provider loginSource = appComponent.loginProvider;
        Provider bouncerSource2 = appComponent.schemeRepositoryProvider;
        Provider viewModelSource4 = appComponent.viewModelProvider;
        Provider authSource2 = appComponent.schemeUpdateManagerProvider;
        this.specialSchemeCoordinatorProvider = DoubleCheck.provider(new ServiceProvider(
                sessionSource5, loginSource, bouncerSource2, domainRouter,
                viewModelSource4, fragmentBackStackProvider, authSource2, 0));
        // Built over the application holder and assigned before fetcher, its one reader in this
        // class.
        this.cacheProvider = DoubleCheck.provider(new ProviderSwitch(appComponent.applicationHolder, 10));
        // Another static provider, cached once per component like the executors.
        this.schedulerSupplier = DoubleCheck.provider(StatusProviders.second);
        // adDebugFlowFactoryProvider reads the application holder and the uncached loginHolder;
        // its DoubleCheck gives one object per component.
        InstanceFactory applicationHolder3 = appComponent.applicationHolder;
        ProviderSwitch loginHolderSource3 = appComponent.loginHolder;
        this.adDebugFlowFactoryProvider = DoubleCheck.provider(new DependencyFactory(
                applicationHolder3, loginHolderSource3, 24));
        Provider schemeSource3 = appComponent.preferencesProviderProvider;
        // cacheProvider here is this component's field (ProviderSwitch over the application, int
        // 10), not the app component's.
        this.fetcher = DoubleCheck.provider(new ActivityEvent(schemeSource3, cacheProvider, 8));
        // localeProvider and networkStatus must precede converterProvider, which reads both. This
        // localeProvider comes from StatusProviders.third, not from appComponent.localeProvider.
        this.localeProvider = DoubleCheck.provider(StatusProviders.third);
        this.networkStatus = DoubleCheck.provider(StatusProviders.first);
        this.converterProvider = DoubleCheck.provider(new ProviderFactory(
                networkStatus, localeProvider, 8));
        // Six of modelProvider's eight inputs are app-level; handlerProvider and contextProvider2
        // are themselves multi-step chains built in AppComponent.
        InstanceFactory applicationHolder4 = appComponent.applicationHolder;
        Provider routerSource = appComponent.routerProvider;
        Provider contextSource2 = appComponent.contextProvider2;
        Provider statusSource = appComponent.availableFeaturesManagerProvider;
        Provider screenSource = appComponent.metroWorkingTimeUseCaseProvider;
        Provider handlerSource = appComponent.handlerProvider;
        Provider sessionSource6 = appComponent.preferredSchemeComponentProviderProvider;
        this.modelProvider = DoubleCheck.provider(new CompletableMapper(
                applicationHolder4, routerSource, contextSource2, statusSource,
                screenSource, handlerSource, fragmentBackStackProvider, sessionSource6));
        // clockFacade pairs the preferred-scheme provider with flowProvider.
        Provider sessionSource7 = appComponent.preferredSchemeComponentProviderProvider;
        this.clockFacade = DoubleCheck.provider(new ActivityEvent(
                sessionSource7, flowProvider, 0));
    }
}
