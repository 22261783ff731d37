/*
 * Builds the application-wide graph from the two Application objects, the ApiResultAdapter and the
 * factory arguments given to the constructor. Each provider is wired over the ones it reads, in
 * dependency order. Nearly all are wrapped in DoubleCheck, so each object is made on its first
 * get() and then shared for the life of this component and by every ActivityComponent built on it.
 * loginHolder and currentSchemeUpdateUseCaseProvider are assigned without DoubleCheck, and
 * advertInitializerProvider is the same provider object as advertComponentProvider. adDebugManager
 * builds a fresh AdvertSettings on each call over the cached settings store.
 */
package app.di3;

import app.ad.screen.ProviderSwitch;
import app.ad.screen.SwitchFactory;
import app.advert.AdvertSettings;
import app.binding.BindingFactory;
import app.cache.CacheFactory;
import app.cache.CacheProviders;
import app.config.ProviderFactory;
import app.focus.FocusProviders;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import app.main.MainProviders;
import app.scheme2.DarkModeUseCase;
import app.main.NfcLauncher;
import ru.yandex.metro.scheme.domain.update.CurrentSchemePeriodicUpdatesUseCase;
import app.core.metro.scheme.domain.update.CurrentSchemeUpdateUseCase;
import app.metro.scheme.SchemeManagerHolder;
import ru.yandex.metro.scheme.domain.model.SchemeId;
import app.main.PreferencesProvider;
import app.main.NotificationPreferencesProvider;
import app.accessibility.AccessibilityStateProvider;
import providers.DebugOptionsHandler;
import androidx.work.WorkManager;
import mapkit.MapKitHolder;
import app.overlay.parcel.ActivityEvent;
import app.prefs.PreferenceStore;
import app.routing.ViaPointsRepository;
import app.routing.ServiceProviderFactory;
import app.routing.ServiceSession;
import app.scheme.stationselection.ImmediateAccountsRetriever;
import app.scheme2.SchemeConstants;
import app.clipboard.ClipboardHelper;
import app.support.DeviceInfoProvider;
import localization.LocalizationResolver;
import scheme.SchemeRepository;
import version.AppVersionProvider;
import app.scheme2.SchemeFeature;
import app.scheme2.PreferredSchemeComponentProvider;
import advert.BannerSearchManager;
import app.lifecycle.AppLifecycleObserver;
import app.ads.availability.AvailabilityMap;
import experiments.ExperimentsStorage;
import references.RateAppReferencesUseCase;
import app.scheme4.SchemeFocusRects;
import app.scheme.touch.SchemeTouchUseCase;
import app.network.mapper.ApiResultAdapter;
import app.ads.availability.DependencyFactory;
import com.yandex.passport.internal.badges.ServiceFactory;
import com.yandex.passport.internal.core.accounts.AccountsFactoryProvider;
import com.yandex.passport.internal.di.module.m_2;
import com.yandex.passport.internal.flags.experiments.h_2;
import com.yandex.passport.internal.ui.sloth.SlothProviderSwitch;
import com.yandex.passport.internal.usecase.UseCaseFactory;
import providers.DirectionsServiceProvider;
import providers.MapKitServiceProvider;
import providers.MetroKitDebugProvider;
import providers.MetroKitServiceProvider;
import providers.RemoteCommandService;
import providers.SchedulerProvider;
import cache.LruCache;
import lifecycle.GlobalLifecycle;
import session.SessionInteractor;
import permissionstate.PermissionsViewModel;
import lifecycle.PassportProvider;
import identity.UserIdentifierProvider;
import rating.ChooserDependencies;
import android.app.Application;
import advert.AuditPixelHolder;
import app.advert.MetroKitSettings;
import app.logging.MetroKitLogging;
import com.yandex.advertkit.advert.AdvertComponent;

public final class AppComponent {
    public final AppComponent self = this;  // this component itself
    /**
     * The application argument. The constructor also wraps it in applicationContextHolder.
     */
    public final Application application;
    /**
     * The applicationContext argument. applicationHolder wraps it, and the clipboard and
     * device-info lambdas capture it directly.
     */
    public final Application applicationContext;

    public final Provider<DebugOptionsHandler> debugOptionsHandlerProvider;
    /**
     * Holds the applicationContext argument, not application. Most ProviderFactory providers read
     * this holder.
     */
    public final InstanceFactory applicationHolder;
    public final Provider settingsProvider;
    public final Provider sdkProvider;
    public final Provider<MetroKitSettings> sdkBlockProvider;
    public final Provider pageProvider;
    public final Provider<PreferencesProvider> preferencesProviderProvider;
    public final Provider scopeProvider;
    public final Provider statusProvider;
    public final Provider<AdvertComponent> advertComponentProvider;
    /**
     * Holds the application argument. passportProviderProvider, its config provider and
     * appLifecycleObserverProvider read it.
     */
    public final InstanceFactory applicationContextHolder;
    public final Provider<PassportProvider> passportProviderProvider;
    public final Provider resourcesProvider;
    public final Provider clockProvider;
    public final Provider lockProvider;
    public final Provider badgeProvider;
    public final Provider tokenProvider;
    public final Provider intentProvider;
    public final Provider webProvider;
    public final Provider schemeUpdateManagerProvider;
    public final Provider cookieProvider;
    public final Provider schemeRepositoryProvider;
    public final Provider loginProvider;
    public final Provider<PreferredSchemeComponentProvider> preferredSchemeComponentProviderProvider;
    public final Provider<NotificationPreferencesProvider> notificationPreferencesProvider;
    public final Provider dispatcherProvider;
    public final Provider useCaseProvider;
    public final Provider authFactoryProvider;
    public final Provider<AccessibilityStateProvider> accessibilityManagerProvider;
    public final Provider<SchemeFeature> schemeStateHolderProvider;  // the scheme screen's state store
    public final Provider pickedStationResolverProvider;
    public final Provider taskProvider;
    public final Provider stateProvider;
    public final Provider schemeComponentHolderProvider;
    public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;
    public final Provider mapSchemeComponentProvider;
    public final Provider localeProvider;
    public final Provider ioProvider;
    public final Provider<ExperimentsStorage> experimentsStorageProvider;
    public final Provider<RateAppReferencesUseCase> rateAppReferencesUseCaseProvider;
    public final Provider<PermissionsViewModel> appPermissionsBusProvider;
    public final Provider fallbackFocusProvider;
    public final Provider<WorkManager> workManagerProvider;
    public final Provider uiProvider;
    public final Provider schemeSelector;
    public final Provider contextProvider;
    public final Provider lifecycleProvider;
    public final Provider dialogProvider;
    public final Provider viewProvider;
    /**
     * A plain ProviderSwitch over settingsProvider with no DoubleCheck. Readers that need one
     * cached object wrap it themselves, as the ActivityComponent's user and badge providers do.
     */
    public final ProviderSwitch loginHolder;
    public final Provider<NfcLauncher> nfcPreferenceUseCaseProvider;
    public final Provider<MapKitHolder> mapkitLifecycleAdapterProvider;
    public final Provider adsManagerProviderProvider;
    public final Provider viewModelProvider;
    public final Provider notifierProvider;
    public final Provider cacheProvider;
    public final Provider storageProvider;
    public final Provider lruCache;
    public final Provider<AuditPixelHolder> auditPixelHolderProvider;
    public final Provider pageProvider2;
    public final Provider defaultFocusProvider;
    public final Provider routeProvider;
    public final Provider adsInfoHolderProvider;
    public final Provider stationProvider2;
    public final Provider routeHolder;
    public final Provider routeItemProvider;
    public final Provider bindingProvider;
    public final Provider<BannerSearchManager> bannerSearchManagerProvider;
    public final Provider dispatchProvider;
    public final Provider<AvailabilityMap> availabilityMapProvider;
    public final Provider routerProvider;
    public final Provider runtimeProvider;
    public final Provider handlerProvider;
    public final Provider availableFeaturesManagerProvider;
    public final Provider commandProviderB;
    public final Provider hostProvider;
    public final Provider dataProviderB;
    public final Provider accountProvider;
    public final Provider eventProvider;
    public final Provider eventProviderB;
    public final Provider sessionHolder;
    public final Provider contextProvider2;
    public final Provider metroWorkingTimeUseCaseProvider;
    public final Provider menuProvider2;
    /**
     * The lambda reads workManagerProvider only on the first get(); DoubleCheck then keeps that
     * one use case.
     */
    public final Provider<CurrentSchemePeriodicUpdatesUseCase> currentSchemePeriodicUpdatesProvider;
    /**
     * Assigned a bare lambda without DoubleCheck, so each get() builds a new use case. Each one
     * takes the scheme manager from webProvider's cached object, cast to SchemeManagerHolder. It
     * also gets a new Maybe: the first value of observeRateAppState, dropped when its value is
     * empty and otherwise wrapped in a SchemeId. The Rx chain is only assembled here and runs when
     * subscribed.
     */
    public final Provider<CurrentSchemeUpdateUseCase> currentSchemeUpdateUseCaseProvider;
    public final Provider<DarkModeUseCase> darkModeUseCaseProvider;
    /**
     * One GlobalLifecycle per AppComponent. startupMetricsProvider passes this same instance into
     * its SessionInteractor.
     */
    public final Provider<GlobalLifecycle> globalLifecycleObserverProvider;
    public final Provider<UserIdentifierProvider> userIdentifierProviderProvider;
    /**
     * On its first get(), casts sdkBlockProvider's cached object to MetroKitSettings.
     */
    public final Provider<MetroKitLogging> loggingProvider;
    /**
     * The very same provider object as advertComponentProvider, so both fields yield one shared
     * AdvertComponent.
     */
    public final Provider<AdvertComponent> advertInitializerProvider;
    public final Provider<SessionInteractor> startupMetricsProvider;
    /**
     * Built with the no-argument constructor and cached. deviceInfoProvider takes it, so it is
     * assigned before that lambda.
     */
    public final Provider<LocalizationResolver> localizationResolverProvider;
    public final Provider<ClipboardHelper> clipboardHelper;
    /**
     * Resolved on the first get(). It reads the scheme repository (cast to SchemeRepository), the
     * preferences, the user ids and the localization resolver, and creates its own
     * AppVersionProvider over the application context.
     */
    public final Provider<DeviceInfoProvider> deviceInfoProvider;
    public final Provider<SchemeTouchUseCase> schemeFocusProvider;

    /**
     * completableMapper feeds the map-kit and directions providers, ioProvider included.
     * completableMapper2 feeds the SlothProviderSwitch settings, page, cache and route sources.
     * itemCreator feeds the item ProviderFactory configs, advertComponentProvider and lruCache.
     * itemCreator2 feeds authFactoryProvider alone, and intentFactory feeds the intent, cookie and
     * ui providers.
     */
    public AppComponent(ApiResultAdapter apiResultAdapter,
                        com.bumptech.glide.c_2 completableMapper,
                        com.bumptech.glide.a_2 itemCreator,
                        com.bumptech.glide.c_2 completableMapper2,
                        com.bumptech.glide.a_2 itemCreator2,
                        com.yandex.passport.common.core.a_2 intentFactory,
                        Application applicationContext,
                        Application application) {
        this.application = application;
        this.applicationContext = applicationContext;
        // A local; only debugOptionsHandlerProvider, a ProviderSwitch over it, is kept.
        Provider debugProvider  = DoubleCheck.provider(new MetroKitDebugProvider(apiResultAdapter, 0));
        this.debugOptionsHandlerProvider = DoubleCheck.provider((Provider) new ProviderSwitch(debugProvider, 9));
        // Assigned before the first ProviderFactory below that reads it.
        this.applicationHolder  = (InstanceFactory) InstanceFactory.create(applicationContext);
        // settingsProvider pairs completableMapper2 with an itemCreator config. sdkBlockProvider,
        // loginHolder and adDebugManager read it.
        Provider configProvider = DoubleCheck.provider(new ProviderFactory(itemCreator, this.applicationHolder, 13));
        this.settingsProvider   = DoubleCheck.provider(new SlothProviderSwitch(completableMapper2, configProvider, 25));
        Provider profileProvider = DoubleCheck.provider(new MetroKitDebugProvider(apiResultAdapter, 1));
        this.sdkProvider        = DoubleCheck.provider(new ProviderSwitch(profileProvider, 7));
        // Joins the settings and the sdk provider. The ActivityComponent reads it four times, and
        // loggingProvider casts its object to MetroKitSettings.
        this.sdkBlockProvider   = DoubleCheck.provider((Provider) new ActivityEvent(
                settingsProvider, sdkProvider, 7));
        // Same shape as the settings pair, with other trailing arguments. pageProvider's one
        // reader is preferencesProviderProvider.
        Provider configProviderB = DoubleCheck.provider(new ProviderFactory(itemCreator, this.applicationHolder, 14));
        this.pageProvider       = DoubleCheck.provider(new SlothProviderSwitch(completableMapper2, configProviderB, 26));
        // A static provider cached here. preferencesProviderProvider is its only reader.
        Provider defaultProvider = DoubleCheck.provider(CacheProviders.first);
        // preferencesProviderProvider is read by most providers below, so it stays near the top.
        this.preferencesProviderProvider     = DoubleCheck.provider((Provider) new ActivityEvent(pageProvider, defaultProvider, 1));
        this.scopeProvider      = DoubleCheck.provider(MainProviders.first);
        // configProviderD is a local used only by statusProvider.
        Provider configProviderD = DoubleCheck.provider(new ProviderFactory(itemCreator, this.applicationHolder, 20));
        this.statusProvider     = DoubleCheck.provider(new ImmediateAccountsRetriever(configProviderD, 6));
        // Read by mapSchemeComponentProvider, auditPixelHolderProvider and
        // bannerSearchManagerProvider; advertInitializerProvider aliases it.
        this.advertComponentProvider = DoubleCheck.provider((Provider) new h_2(12, itemCreator));
        // The analytics ids (the uuid and device id) that the map kit, the ads and the start read.
        this.userIdentifierProviderProvider = DoubleCheck.provider((Provider) new ProviderFactory(this.applicationHolder, 1));
        // Wraps the application argument, unlike applicationHolder above.
        this.applicationContextHolder = (InstanceFactory) InstanceFactory.create(application);
        Provider configProviderE = DoubleCheck.provider(new ProviderFactory(this.applicationContextHolder, 21));
        this.passportProviderProvider = DoubleCheck.provider((Provider) new BindingFactory(
                this.applicationContextHolder, configProviderE, 0));
        // resourcesProvider, clockProvider and lockProvider must precede badgeProvider, which
        // reads the last two. lockProvider is itself a ProviderSwitch over resourcesProvider.
        this.resourcesProvider  = DoubleCheck.provider(new ProviderFactory(itemCreator, this.applicationHolder, 19));
        this.clockProvider      = DoubleCheck.provider(new ProviderFactory(this.applicationHolder, 5));
        this.lockProvider       = DoubleCheck.provider(new ProviderSwitch(resourcesProvider, 11));
        // tokenProvider and viewModelSource both read badgeProvider, so they share its one cached
        // object.
        this.badgeProvider      = DoubleCheck.provider(new ServiceFactory(
                apiResultAdapter, clockProvider, lockProvider, 12, false));
        // This starts a fixed chain: tokenProvider, webProvider, schemeUpdateManagerProvider, schemeRepositoryProvider,
        // loginProvider, preferredSchemeComponentProviderProvider. Each step reads the one before it.
        this.tokenProvider      = DoubleCheck.provider(new MetroKitServiceProvider(apiResultAdapter, badgeProvider, 0));
        // Read well beyond the token chain: schemeComponentHolderProvider,
        // adsManagerProviderProvider, bannerSearchManagerProvider, routerProvider and the handler
        // and context chains also take it.
        this.intentProvider     = DoubleCheck.provider(new RemoteCommandService(1, intentFactory));
        this.webProvider        = DoubleCheck.provider(new ActivityEvent(
                tokenProvider, intentProvider, 4));
        // Reads webProvider. schemeRepositoryProvider, useCaseProvider, schemeSelector and two
        // ActivityComponent providers read it.
        this.schemeUpdateManagerProvider       = DoubleCheck.provider(new SlothProviderSwitch(webProvider, 23));
        // Placed here because schemeRepositoryProvider, on the next step, reads it.
        this.cookieProvider     = DoubleCheck.provider(new SchedulerProvider(intentFactory, 0));
        // deviceInfoProvider later casts this provider's object to SchemeRepository.
        this.schemeRepositoryProvider    = DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.sloth.SwitchingProvider(
                webProvider, schemeUpdateManagerProvider, cookieProvider, 24));
        // A static value cached here. It must come before loginProvider, which takes it, and it
        // also feeds the picked-station, lifecycle, view, station, routeHolder and routeItem
        // providers.
        this.schemeStateHolderProvider   = DoubleCheck.provider((Provider) SchemeConstants.DEFAULT_CALLBACK);
        // Reads the scheme repository, the preferences and the scheme state holder.
        // preferredSchemeComponentProviderProvider wraps it next.
        this.loginProvider      = DoubleCheck.provider(new SlothProviderSwitch(schemeRepositoryProvider, this.preferencesProviderProvider, 20, schemeStateHolderProvider));
        // taskProvider, schemeComponentHolderProvider, mapSchemeComponentProvider and many later providers in
        // both components read preferredSchemeComponentProviderProvider.
        this.preferredSchemeComponentProviderProvider    = DoubleCheck.provider((Provider) new com.yandex.passport.internal.usecase.ui.ProviderFactory(loginProvider, this.preferencesProviderProvider, 6));
        // itemSrc is a local config used only by notificationPreferencesProvider.
        Provider itemSrc = DoubleCheck.provider(new ProviderFactory(itemCreator, this.applicationHolder, 17));
        this.notificationPreferencesProvider = DoubleCheck.provider((Provider) new ActivityEvent(
                itemSrc, this.preferencesProviderProvider, 2));
        // Read by useCaseProvider, handlerProvider and eventProviderB.
        this.dispatcherProvider = DoubleCheck.provider(new ProviderFactory(this.applicationHolder, 22));
        this.useCaseProvider    = DoubleCheck.provider(new UseCaseFactory(
            schemeRepositoryProvider, schemeUpdateManagerProvider, this.preferencesProviderProvider, dispatcherProvider, 9));
        // The only use of itemCreator2. viewModelProvider and the ActivityComponent's
        // serviceSource read it.
        this.authFactoryProvider = DoubleCheck.provider(new RemoteCommandService(0, itemCreator2));
        this.accessibilityManagerProvider       = DoubleCheck.provider((Provider) new ProviderFactory(itemCreator, this.applicationHolder, 11));
        // Read by mapSchemeComponentProvider and runtimeProvider here, and by authUseCase,
        // bindableObjectProvider and schemeStateHolderProvider in the ActivityComponent.
        this.pickedStationResolverProvider  = DoubleCheck.provider(new ImmediateAccountsRetriever(
            schemeStateHolderProvider, 0));
        // Read by mapSchemeComponentProvider, lifecycleProvider and eventProvider.
        this.taskProvider       = DoubleCheck.provider(new SlothProviderSwitch(preferredSchemeComponentProviderProvider, 19));
        // The app's lifecycle (LruCache 28, the value FlowOperators.defaultSpec holds, which Java
        // cannot read), that the user location provider (schemeComponentHolderProvider) follows.
        this.stateProvider      = DoubleCheck.provider(new LruCache(28));
        // stateProvider is assigned just above because this provider reads it.
        this.schemeComponentHolderProvider  = DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.sloth.SwitchingProvider(
            preferredSchemeComponentProviderProvider, stateProvider, intentProvider, 29));
        this.appLifecycleObserverProvider     = DoubleCheck.provider((Provider) new ProviderFactory(itemCreator, applicationContextHolder, 12));
        // Takes eight providers, all built above, including advertComponentProvider from near the
        // top.
        this.mapSchemeComponentProvider = DoubleCheck.provider(new AccountsFactoryProvider(
            preferredSchemeComponentProviderProvider, this.preferencesProviderProvider, accessibilityManagerProvider, pickedStationResolverProvider,
            taskProvider, schemeComponentHolderProvider, appLifecycleObserverProvider,
            advertComponentProvider, 5));
        // Its only reader here is experimentsStorageProvider.
        this.localeProvider     = DoubleCheck.provider(new ProviderFactory(this.applicationHolder, 7));
        this.ioProvider         = DoubleCheck.provider(new MapKitServiceProvider(
            completableMapper, userIdentifierProviderProvider, 2));
        // This reads ioProvider, which itself reads userIdentifierProviderProvider, so both must stay
        // above it.
        Provider sourceProviderA2 = DoubleCheck.provider(new MapKitServiceProvider(
            completableMapper, ioProvider, 1));
        // A local joining the application holder with the second map-kit step.
        // experimentsStorageProvider is its only reader.
        Provider ioSource = DoubleCheck.provider(new BindingFactory(
            this.applicationHolder, sourceProviderA2, 3));
        // Besides its DoubleCheck readers, chooserEvent below reads it unwrapped inside
        // availabilityMapProvider.
        this.experimentsStorageProvider    = DoubleCheck.provider((Provider) new com.yandex.passport.internal.usecase.ui.ProviderFactory(localeProvider, ioSource, 7));
        // The lambda makes a new use case each time it runs; DoubleCheck keeps the first, so there
        // is one per AppComponent.
        this.rateAppReferencesUseCaseProvider = DoubleCheck.provider((Provider<RateAppReferencesUseCase>) () -> new RateAppReferencesUseCase());
        this.appPermissionsBusProvider      = DoubleCheck.provider(FocusProviders.first);
        this.fallbackFocusProvider = DoubleCheck.provider(SchemeFocusRects.fallbackFocusRect);
        // Read lazily by the periodic-updates lambda further down.
        this.workManagerProvider = DoubleCheck.provider((Provider) new ProviderFactory(this.applicationHolder, 23));
        this.uiProvider         = DoubleCheck.provider(new SchedulerProvider(intentFactory, 1));
        // Read by routeSwitch here and by the ActivityComponent's loginRepository.
        this.schemeSelector   = DoubleCheck.provider(new UseCaseFactory(
            preferredSchemeComponentProviderProvider, this.preferencesProviderProvider, schemeRepositoryProvider, schemeUpdateManagerProvider, 7));
        // contextProvider feeds darkModeUseCaseProvider, which lifecycleProvider and menuProvider2
        // read, so the order of these lines is fixed.
        this.contextProvider    = DoubleCheck.provider(new ProviderFactory(this.applicationHolder, 0));
        this.darkModeUseCaseProvider = DoubleCheck.provider((Provider) new com.yandex.passport.internal.ui.bouncer.sloth.SwitchingProvider(
            this.preferencesProviderProvider, preferredSchemeComponentProviderProvider, contextProvider, 23));
        this.lifecycleProvider  = DoubleCheck.provider(new UseCaseFactory(
            preferredSchemeComponentProviderProvider, this.schemeStateHolderProvider, taskProvider, darkModeUseCaseProvider, 6));
        // dialogProvider and viewProvider are read by the ActivityComponent; viewProvider also
        // feeds runtimeProvider.
        this.dialogProvider     = DoubleCheck.provider(new ProviderSwitch(preferredSchemeComponentProviderProvider, 6));
        this.viewProvider       = DoubleCheck.provider(new SlothProviderSwitch(schemeStateHolderProvider, 29));
        this.loginHolder        = new ProviderSwitch(settingsProvider, 16);
        // viewSource is a local config read only by nfcPreferenceUseCaseProvider.
        Provider viewSource     = DoubleCheck.provider(new ProviderFactory(itemCreator, this.applicationHolder, 16));
        this.nfcPreferenceUseCaseProvider   = DoubleCheck.provider((Provider) new SwitchFactory(
            this.applicationHolder, viewSource, this.preferencesProviderProvider, 1));
        // Another reader of ioProvider, which must therefore be assigned above.
        this.mapkitLifecycleAdapterProvider   = DoubleCheck.provider((Provider) new ProviderSwitch(ioProvider, 8));
        // Read three times through ImmediateAccountsRetriever with trailing arguments 2, 4 and 3
        // (adsInfoHolderProvider, dataSource, dataProviderB), and by the ActivityComponent's
        // additional bindable provider.
        this.adsManagerProviderProvider       = DoubleCheck.provider(new UseCaseFactory(
            userIdentifierProviderProvider, preferredSchemeComponentProviderProvider, lockProvider, intentProvider, 8));
        // A second MetroKitServiceProvider variant over badgeProvider, read only by
        // viewModelProvider.
        Provider viewModelSource = DoubleCheck.provider(new MetroKitServiceProvider(
            apiResultAdapter, badgeProvider, 1));
        // Read by four ActivityComponent providers: the additional bindable, config, bindable
        // object and special coordinator providers.
        this.viewModelProvider  = DoubleCheck.provider(new com.yandex.passport.internal.usecase.ui.ProviderFactory(authFactoryProvider, viewModelSource, 11));
        // notifierProvider and cacheSource feed cacheProvider, which storageProvider wraps; the
        // ActivityComponent's configProvider reads cacheProvider.
        this.notifierProvider   = DoubleCheck.provider(CacheProviders.second);
        Provider cacheConfigSource = DoubleCheck.provider(new ProviderFactory(itemCreator, this.applicationHolder, 18));
        Provider cacheSource    = DoubleCheck.provider(new SlothProviderSwitch(completableMapper2, cacheConfigSource, 28));
        this.cacheProvider      = DoubleCheck.provider(new ActivityEvent(
            notifierProvider, cacheSource, 3));
        this.storageProvider    = DoubleCheck.provider(new ProviderSwitch(cacheProvider, 17));
        // Built from itemCreator alone; the ActivityComponent's configProvider reads it.
        this.lruCache           = DoubleCheck.provider(new CacheFactory(itemCreator));
        this.auditPixelHolderProvider   = DoubleCheck.provider((Provider) new SlothProviderSwitch(advertComponentProvider, 24));
        // Read by commandProviderB and eventProvider.
        this.pageProvider2      = DoubleCheck.provider(new ProviderSwitch(lockProvider, 14));
        this.defaultFocusProvider = DoubleCheck.provider(SchemeFocusRects.defaultFocusRect);
        // A three-step route chain: an item config, a SlothProviderSwitch over it, then a
        // SwitchingProvider that adds the preferences and schemeSelector. routeProvider combines
        // its result with the permissions bus and the scheme repository.
        Provider routeConfigSource = DoubleCheck.provider(new ProviderFactory(itemCreator, this.applicationHolder, 15));
        Provider routeSource    = DoubleCheck.provider(new SlothProviderSwitch(completableMapper2, routeConfigSource, 27));
        Provider routeSwitch    = DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.sloth.SwitchingProvider(
            this.preferencesProviderProvider, routeSource, schemeSelector, 28));
        this.routeProvider      = DoubleCheck.provider(new UseCaseFactory(
            appPermissionsBusProvider, schemeRepositoryProvider, this.preferencesProviderProvider, routeSwitch, 5));
        this.adsInfoHolderProvider    = DoubleCheck.provider(new ImmediateAccountsRetriever(adsManagerProviderProvider, 2));
        // stationProvider2 and routeHolder both sit on the cached scheme state holder;
        // routerProvider reads routeHolder.
        this.stationProvider2   = DoubleCheck.provider(new SlothProviderSwitch(schemeStateHolderProvider, 22));
        this.routeHolder        = DoubleCheck.provider(new ProviderSwitch(schemeStateHolderProvider, 13));
        // schemeStateHolderProvider.get() runs only on this provider's first get(), not during
        // construction, and the one ViaPointsRepository is cached. dispatchProvider reads it.
        this.routeItemProvider  = DoubleCheck.provider((Provider<ViaPointsRepository>) () -> new ViaPointsRepository(schemeStateHolderProvider.get()));
        // bindingProvider and accountsSource exist for bannerSearchManagerProvider, which is built
        // right after.
        this.bindingProvider    = DoubleCheck.provider(new DirectionsServiceProvider(completableMapper, 1));
        Provider accountsSource = DoubleCheck.provider(new DependencyFactory(itemCreator, resourcesProvider, 25));
        // Takes seven providers, among them the uncached loginHolder.
        this.bannerSearchManagerProvider    = DoubleCheck.provider((Provider) new m_2(
            bindingProvider, loginHolder, accountsSource, advertComponentProvider,
            schemeComponentHolderProvider, preferredSchemeComponentProviderProvider, intentProvider));
        // Reads routeItemProvider; routerProvider reads it in turn.
        this.dispatchProvider   = DoubleCheck.provider(new ActivityEvent(
            preferredSchemeComponentProviderProvider, routeItemProvider, 5));
        // schemeSwitch and chooserEvent are built unwrapped and reach the graph only inside
        // availabilityMapProvider.
        Provider schemeSource   = this.preferencesProviderProvider;
        // schemeSource is preferencesProviderProvider itself, so both unwrapped objects share its
        // cached preferences.
        ProviderSwitch schemeSwitch = new ProviderSwitch(schemeSource, 15);
        ActivityEvent chooserEvent = new ActivityEvent(experimentsStorageProvider, schemeSource, 6);
        this.availabilityMapProvider = DoubleCheck.provider((Provider) new DependencyFactory(
            schemeSwitch, chooserEvent, 0));
        // dataSource is a local used only by routerProvider.
        Provider dataSource     = DoubleCheck.provider(new ImmediateAccountsRetriever(adsManagerProviderProvider, 4));
        // Reads routeHolder, dispatchProvider, dataSource and intentProvider, all assigned above.
        // The ActivityComponent's modelProvider reads it.
        this.routerProvider     = DoubleCheck.provider(new ServiceProviderFactory(
            preferredSchemeComponentProviderProvider, routeHolder, dispatchProvider,
            dataSource, intentProvider, 0));
        this.runtimeProvider    = DoubleCheck.provider(new com.yandex.passport.internal.ui.bouncer.sloth.SwitchingProvider(
            viewProvider, mapSchemeComponentProvider, pickedStationResolverProvider, 26));
        // A four-step chain: directions, then map kit, then an ActivityEvent adding
        // intentProvider, then one adding dispatcherProvider. The ActivityComponent's
        // modelProvider reads the end result.
        Provider directionsSource = DoubleCheck.provider(new DirectionsServiceProvider(completableMapper, 2));
        Provider mapKitSource   = DoubleCheck.provider(new MapKitServiceProvider(completableMapper, directionsSource, 3));
        Provider handlerSource  = DoubleCheck.provider(new ActivityEvent(mapKitSource, intentProvider, 10));
        this.handlerProvider    = DoubleCheck.provider(new ActivityEvent(
            handlerSource, dispatcherProvider, 11));
        this.availableFeaturesManagerProvider    = DoubleCheck.provider(new ProviderSwitch(preferredSchemeComponentProviderProvider, 12));
        // Reads pageProvider2, clockProvider and the user ids among others; eventProvider reads
        // it.
        this.commandProviderB   = DoubleCheck.provider(new rating.ChooserDependencies(
            applicationHolder, schemeRepositoryProvider, this.preferencesProviderProvider,
            userIdentifierProviderProvider, clockProvider, pageProvider2, 1));
        this.hostProvider       = DoubleCheck.provider(new ProviderFactory(this.applicationHolder, 6));
        this.dataProviderB      = DoubleCheck.provider(new ImmediateAccountsRetriever(adsManagerProviderProvider, 3));
        this.accountProvider    = DoubleCheck.provider(new ProviderFactory(this.applicationHolder, 24));
        this.eventProvider      = DoubleCheck.provider(new ServiceSession(
            this.applicationHolder, commandProviderB, pageProvider2, taskProvider, 5));
        // Reads bannerSearchManagerProvider, so it must follow it.
        this.eventProviderB     = DoubleCheck.provider(new SwitchFactory(
            bannerSearchManagerProvider, dispatcherProvider, this.applicationHolder, 0));
        this.sessionHolder      = DoubleCheck.provider(new ProviderSwitch(mapSchemeComponentProvider, 0));
        // Mirrors the handler chain with trailing arguments 0, 0 and 9 instead of 2, 3 and 10, and
        // without the dispatcher step.
        Provider directionsSource2 = DoubleCheck.provider(new DirectionsServiceProvider(completableMapper, 0));
        Provider mapKitSource2  = DoubleCheck.provider(new MapKitServiceProvider(completableMapper, directionsSource2, 0));
        this.contextProvider2   = DoubleCheck.provider(new ActivityEvent(
            mapKitSource2, intentProvider, 9));
        // Read by the ActivityComponent's modelProvider.
        this.metroWorkingTimeUseCaseProvider     = DoubleCheck.provider(new ProviderSwitch(preferredSchemeComponentProviderProvider, 5));
        // Reads darkModeUseCaseProvider, assigned well above.
        this.menuProvider2      = DoubleCheck.provider(new SlothProviderSwitch(darkModeUseCaseProvider, 21));
        // The periodic scheme update is scheduled through the app's WorkManager.
        this.currentSchemePeriodicUpdatesProvider = DoubleCheck.provider(
            () -> new CurrentSchemePeriodicUpdatesUseCase(workManagerProvider.get()));
        // What the periodic work runs: the chosen scheme (none while the id is empty) updated
        // through the scheme library's manager (webProvider, ActivityEvent 4).
        this.currentSchemeUpdateUseCaseProvider = () -> new CurrentSchemeUpdateUseCase(
            ((SchemeManagerHolder) webProvider.get()).getSchemeManager(),
            preferencesProviderProvider.get().observeRateAppState().firstElement()
                .filter(id -> !id.getValue().isEmpty()).map(id -> new SchemeId(id.getValue())));
        // The activities' lifecycle events, shared by every launcher instance.
        this.globalLifecycleObserverProvider = DoubleCheck.provider(GlobalLifecycle::new);
        // The scheme library's log follows the debug setting from the start on.
        this.loggingProvider = DoubleCheck.provider(() -> new MetroKitLogging((MetroKitSettings) sdkBlockProvider.get()));
        // The ad kit is set up by building its component, which the start does before it reads
        // the preferences.
        this.advertInitializerProvider = advertComponentProvider;
        // The usage-session metrics follow the launcher's lifecycle events.
        this.startupMetricsProvider = DoubleCheck.provider(
            () -> new SessionInteractor(globalLifecycleObserverProvider.get()));
        // The scheme texts' resolver, which the screens format their texts with.
        this.localizationResolverProvider = DoubleCheck.provider(LocalizationResolver::new);
        // Captures the applicationContext argument, the object applicationHolder also holds; one
        // ClipboardHelper per AppComponent.
        this.clipboardHelper = DoubleCheck.provider(() -> new ClipboardHelper(applicationContext));
        // The about screen's device report: the scheme repository is schemeRepositoryProvider (kind 24).
        this.deviceInfoProvider = DoubleCheck.provider(() -> new DeviceInfoProvider(applicationContext,
            (SchemeRepository) schemeRepositoryProvider.get(), preferencesProviderProvider.get(),
            userIdentifierProviderProvider.get(), new AppVersionProvider(applicationContext),
            localizationResolverProvider.get()));
        // The scheme's touches, which the scheme screen passes on and the cards collapse on.
        this.schemeFocusProvider = DoubleCheck.provider(SchemeTouchUseCase::new);
    }

    /**
     * Not cached: each call returns a new AdvertSettings, all sharing the one store
     * settingsProvider caches. A ClassCastException follows if that object is not a
     * PreferenceStore.
     */
    public final AdvertSettings adDebugManager() {
        return new AdvertSettings(
            (PreferenceStore) this.settingsProvider.get());
    }
}
