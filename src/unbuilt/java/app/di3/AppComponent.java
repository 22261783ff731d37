package app.di3;

import app.ad.screen.ProviderSwitch;
import app.ad.screen.SwitchFactory;
import app.advert.AdvertSettings;
import app.binding.BindingFactory;
import app.cache.CacheFactory;
import app.cache.CacheProviders;
import app.config.ProviderFactory;
import app.focus.FocusProviders;
import app.inject.ComponentHolder;
import app.inject.Provider;
import app.inject.Scoped;
import app.main.MainProviders;
import app.overlay.parcel.ActivityEvent;
import app.prefs.PreferenceStore;
import app.routing.RouteItem;
import app.routing.ServiceProviderFactory;
import app.routing.ServiceSession;
import app.scheme.stationselection.ImmediateAccountsRetriever;
import app.scheme2.SchemeConstants;
import app.scheme4.SchemeFocusRects;
import app.network.mapper.ApiResultAdapter;
import app.ads.availability.DependencyFactory;
import com.yandex.passport.internal.badges.i_2;
import com.yandex.passport.internal.core.accounts.b_2;
import com.yandex.passport.internal.di.module.m_2;
import com.yandex.passport.internal.flags.experiments.h_2;
import com.yandex.passport.internal.ui.bouncer.sloth.g_2;
import com.yandex.passport.internal.ui.sloth.Q_2;
import com.yandex.passport.internal.usecase.N0_2;
import com.yandex.passport.internal.usecase.ui.K_2;
import providers.DirectionsServiceProvider;
import providers.MapKitServiceProvider;
import providers.MetroKitDebugProvider;
import providers.MetroKitServiceProvider;
import providers.RemoteCommandService;
import providers.SchedulerProvider;
import ui.lifecycle2.FlowOperators;
import rating.ChooserDependencies;
import ru.yandex.metro.app.MetroApplication;

/**
 * App-wide graph. ActivityComponent reads many of its fields directly, so changing one changes
 * what every activity component gets.
 */
public final class AppComponent {
    public final AppComponent self = this;  // this component itself
    public final MetroApplication application;
    public final MetroApplication applicationContext;

    public final Provider provider;
    public final ComponentHolder applicationHolder;
    public final Provider settingsProvider;
    public final Provider sdkProvider;
    public final Provider sdkBlockProvider;
    public final Provider pageProvider;
    public final Provider schemeProvider;
    public final Provider scopeProvider;
    public final Provider statusProvider;
    public final Provider experimentsProvider;
    public final Provider networkProvider;
    public final ComponentHolder applicationContextHolder;
    public final Provider flowHolder;
    public final Provider accountsProvider;
    public final Provider clockProvider;
    public final Provider lockProvider;
    public final Provider badgeProvider;
    public final Provider tokenProvider;
    public final Provider intentProvider;
    public final Provider webProvider;
    public final Provider authProvider;
    public final Provider cookieProvider;
    public final Provider bouncerProvider;
    public final Provider loginProvider;
    public final Provider sessionProvider;
    public final Provider pendingProvider;
    public final Provider dispatcherProvider;
    public final Provider useCaseProvider;
    public final Provider authFactoryProvider;
    public final Provider timeProvider;
    public final Provider callbackProvider;
    public final Provider retrieverProvider;
    public final Provider taskProvider;
    public final Provider stateProvider;
    public final Provider stateFlowProvider;
    public final Provider mapperProvider;
    public final Provider accountsUpdaterProvider;
    public final Provider localeProvider;
    public final Provider ioProvider;
    public final Provider chooserProvider;
    public final Provider focusProvider;
    public final Provider fallbackFocusProvider;
    public final Provider sessionPrefsProvider;
    public final Provider uiProvider;
    public final Provider reporterProvider;
    public final Provider contextProvider;
    public final Provider menuProvider;
    public final Provider lifecycleProvider;
    public final Provider dialogProvider;
    public final Provider viewProvider;
    public final ProviderSwitch loginHolder;
    public final Provider resourceProvider;
    public final Provider animatorProvider;
    public final Provider dataProvider;
    public final Provider viewModelProvider;
    public final Provider notifierProvider;
    public final Provider cacheProvider;
    public final Provider storageProvider;
    public final Provider lruCache;
    public final Provider menuItemProvider;
    public final Provider pageProvider2;
    public final Provider defaultFocusProvider;
    public final Provider routeProvider;
    public final Provider stationProvider;
    public final Provider stationProvider2;
    public final Provider routeHolder;
    public final Provider routeItemProvider;
    public final Provider bindingProvider;
    public final Provider commandProvider;
    public final Provider dispatchProvider;
    public final Provider navigationProvider;
    public final Provider routerProvider;
    public final Provider runtimeProvider;
    public final Provider handlerProvider;
    public final Provider statusProviderB;
    public final Provider commandProviderB;
    public final Provider hostProvider;
    public final Provider dataProviderB;
    public final Provider accountProvider;
    public final Provider eventProvider;
    public final Provider eventProviderB;
    public final Provider sessionHolder;
    public final Provider contextProvider2;
    public final Provider screenProvider;
    public final Provider menuProvider2;

    /**
     * The paired arguments are not interchangeable. completableMapper feeds the MapKit, Directions
     * and io providers, while completableMapper2 feeds the Q_2 config providers. itemCreator feeds
     * ProviderFactory, experiments and the LRU cache, while itemCreator2 feeds only
     * authFactoryProvider.
     */
    public AppComponent(ApiResultAdapter apiResultAdapter,
                        com.bumptech.glide.c_2 completableMapper,
                        com.bumptech.glide.a_2 itemCreator,
                        com.bumptech.glide.c_2 completableMapper2,
                        com.bumptech.glide.a_2 itemCreator2,
                        com.yandex.passport.common.core.a_2 intentFactory,
                        MetroApplication applicationContext,
                        MetroApplication application) {
        this.application = application;
        this.applicationContext = applicationContext;
        Provider debugProvider  = Scoped.of(new MetroKitDebugProvider(apiResultAdapter, 0));
        this.provider           = Scoped.of(new ProviderSwitch(debugProvider, 9));
        // applicationHolder wraps applicationContext, while applicationContextHolder below wraps
        // application. Go by the argument, not the field name.
        this.applicationHolder  = ComponentHolder.of(applicationContext);
        // The ProviderFactory(itemCreator, applicationHolder, n) providers are told apart only by
        // n (13, 14, 20, 19, 17, 11, 16, 18, 15). Keep each n with its field.
        Provider configProvider = Scoped.of(new ProviderFactory(itemCreator, this.applicationHolder, 13));
        this.settingsProvider   = Scoped.of(new Q_2(completableMapper2, configProvider, 25));
        Provider profileProvider = Scoped.of(new MetroKitDebugProvider(apiResultAdapter, 1));
        this.sdkProvider        = Scoped.of(new ProviderSwitch(profileProvider, 7));
        // ActivityComponent reads sdkBlockProvider four times. It needs settingsProvider and
        // sdkProvider from above.
        this.sdkBlockProvider   = Scoped.of(new ActivityEvent(
                settingsProvider, sdkProvider, 7));
        Provider configProviderB = Scoped.of(new ProviderFactory(itemCreator, this.applicationHolder, 14));
        this.pageProvider       = Scoped.of(new Q_2(completableMapper2, configProviderB, 26));
        Provider defaultProvider = Scoped.of(CacheProviders.first);
        // schemeProvider is read by most providers below, so it stays near the top.
        this.schemeProvider     = Scoped.of(new ActivityEvent(pageProvider, defaultProvider, 1));
        this.scopeProvider      = Scoped.of(MainProviders.first);
        Provider configProviderD = Scoped.of(new ProviderFactory(itemCreator, this.applicationHolder, 20));
        this.statusProvider     = Scoped.of(new ImmediateAccountsRetriever(configProviderD, 6));
        this.experimentsProvider = Scoped.of(new h_2(12, itemCreator));
        this.networkProvider    = Scoped.of(new ProviderFactory(this.applicationHolder, 1));
        this.applicationContextHolder = ComponentHolder.of(application);
        Provider configProviderE = Scoped.of(new ProviderFactory(this.applicationContextHolder, 21));
        this.flowHolder         = Scoped.of(new BindingFactory(
                this.applicationContextHolder, configProviderE, 0));
        this.accountsProvider   = Scoped.of(new ProviderFactory(itemCreator, this.applicationHolder, 19));
        this.clockProvider      = Scoped.of(new ProviderFactory(this.applicationHolder, 5));
        this.lockProvider       = Scoped.of(new ProviderSwitch(accountsProvider, 11));
        this.badgeProvider      = Scoped.of(new i_2(
                apiResultAdapter, clockProvider, lockProvider, 12, false));
        // This starts a fixed chain: tokenProvider, webProvider, authProvider, bouncerProvider,
        // loginProvider, sessionProvider. Each step reads the one before it.
        this.tokenProvider      = Scoped.of(new MetroKitServiceProvider(apiResultAdapter, badgeProvider, 0));
        this.intentProvider     = Scoped.of(new RemoteCommandService(1, intentFactory));
        this.webProvider        = Scoped.of(new ActivityEvent(
                tokenProvider, intentProvider, 4));
        this.authProvider       = Scoped.of(new Q_2(webProvider, 23));
        this.cookieProvider     = Scoped.of(new SchedulerProvider(intentFactory, 0));
        this.bouncerProvider    = Scoped.of(new g_2(
                webProvider, authProvider, cookieProvider, 24));
        this.loginProvider      = Scoped.of(new Q_2(bouncerProvider, 20));
        // taskProvider, stateFlowProvider, accountsUpdaterProvider and many later providers in
        // both components read sessionProvider.
        this.sessionProvider    = Scoped.of(new K_2(loginProvider, this.schemeProvider, 6));
        Provider itemSrc = Scoped.of(new ProviderFactory(itemCreator, this.applicationHolder, 17));
        this.pendingProvider    = Scoped.of(new ActivityEvent(
                itemSrc, this.schemeProvider, 2));
        this.dispatcherProvider = Scoped.of(new ProviderFactory(this.applicationHolder, 22));
        this.useCaseProvider    = Scoped.of(new N0_2(
            bouncerProvider, authProvider, this.schemeProvider, dispatcherProvider, 9));
        this.authFactoryProvider = Scoped.of(new RemoteCommandService(0, itemCreator2));
        this.timeProvider       = Scoped.of(new ProviderFactory(itemCreator, this.applicationHolder, 11));
        this.callbackProvider   = Scoped.of(SchemeConstants.DEFAULT_CALLBACK);
        this.retrieverProvider  = Scoped.of(new ImmediateAccountsRetriever(
            callbackProvider, 0));
        this.taskProvider       = Scoped.of(new Q_2(sessionProvider, 19));
        this.stateProvider      = Scoped.of(FlowOperators.defaultSpec);
        this.stateFlowProvider  = Scoped.of(new g_2(
            sessionProvider, stateProvider, intentProvider, 29));
        this.mapperProvider     = Scoped.of(new ProviderFactory(itemCreator, applicationContextHolder, 12));
        // All eight inputs are assigned above. sessionHolder, runtimeProvider and
        // ActivityComponent.sortingHelper read the result.
        this.accountsUpdaterProvider = Scoped.of(new b_2(
            sessionProvider, this.schemeProvider, timeProvider, retrieverProvider,
            taskProvider, stateFlowProvider, mapperProvider,
            experimentsProvider, 5));
        this.localeProvider     = Scoped.of(new ProviderFactory(this.applicationHolder, 7));
        this.ioProvider         = Scoped.of(new MapKitServiceProvider(
            completableMapper, networkProvider, 2));
        // This reads ioProvider, which itself reads networkProvider, so both must stay above it.
        Provider sourceProviderA2 = Scoped.of(new MapKitServiceProvider(
            completableMapper, ioProvider, 1));
        Provider ioSource = Scoped.of(new BindingFactory(
            this.applicationHolder, sourceProviderA2, 3));
        this.chooserProvider    = Scoped.of(new K_2(localeProvider, ioSource, 7));
        this.focusProvider      = Scoped.of(FocusProviders.first);
        this.fallbackFocusProvider = Scoped.of(SchemeFocusRects.fallbackFocusRect);
        this.sessionPrefsProvider = Scoped.of(new ProviderFactory(this.applicationHolder, 23));
        this.uiProvider         = Scoped.of(new SchedulerProvider(intentFactory, 1));
        this.reporterProvider   = Scoped.of(new N0_2(
            sessionProvider, this.schemeProvider, bouncerProvider, authProvider, 7));
        this.contextProvider    = Scoped.of(new ProviderFactory(this.applicationHolder, 0));
        this.menuProvider       = Scoped.of(new g_2(
            this.schemeProvider, sessionProvider, contextProvider, 23));
        this.lifecycleProvider  = Scoped.of(new N0_2(
            sessionProvider, this.callbackProvider, taskProvider, menuProvider, 6));
        this.dialogProvider     = Scoped.of(new ProviderSwitch(sessionProvider, 6));
        this.viewProvider       = Scoped.of(new Q_2(callbackProvider, 29));
        // loginHolder is the only field that skips Scoped.of and is typed ProviderSwitch.
        // ActivityComponent reads it three times and gets the same object each time.
        this.loginHolder        = new ProviderSwitch(settingsProvider, 16);
        Provider viewSource     = Scoped.of(new ProviderFactory(itemCreator, this.applicationHolder, 16));
        this.resourceProvider   = Scoped.of(new SwitchFactory(
            this.applicationHolder, viewSource, this.schemeProvider, 1));
        this.animatorProvider   = Scoped.of(new ProviderSwitch(ioProvider, 8));
        this.dataProvider       = Scoped.of(new N0_2(
            networkProvider, sessionProvider, lockProvider, intentProvider, 8));
        Provider viewModelSource = Scoped.of(new MetroKitServiceProvider(
            apiResultAdapter, badgeProvider, 1));
        this.viewModelProvider  = Scoped.of(new K_2(authFactoryProvider, viewModelSource, 11));
        this.notifierProvider   = Scoped.of(CacheProviders.second);
        Provider cacheConfigSource = Scoped.of(new ProviderFactory(itemCreator, this.applicationHolder, 18));
        Provider cacheSource    = Scoped.of(new Q_2(completableMapper2, cacheConfigSource, 28));
        this.cacheProvider      = Scoped.of(new ActivityEvent(
            notifierProvider, cacheSource, 3));
        this.storageProvider    = Scoped.of(new ProviderSwitch(cacheProvider, 17));
        this.lruCache           = Scoped.of(new CacheFactory(itemCreator));
        this.menuItemProvider   = Scoped.of(new Q_2(experimentsProvider, 24));
        this.pageProvider2      = Scoped.of(new ProviderSwitch(lockProvider, 14));
        this.defaultFocusProvider = Scoped.of(SchemeFocusRects.defaultFocusRect);
        Provider routeConfigSource = Scoped.of(new ProviderFactory(itemCreator, this.applicationHolder, 15));
        Provider routeSource    = Scoped.of(new Q_2(completableMapper2, routeConfigSource, 27));
        Provider routeSwitch    = Scoped.of(new g_2(
            this.schemeProvider, routeSource, reporterProvider, 28));
        this.routeProvider      = Scoped.of(new N0_2(
            focusProvider, bouncerProvider, this.schemeProvider, routeSwitch, 5));
        this.stationProvider    = Scoped.of(new ImmediateAccountsRetriever(dataProvider, 2));
        this.stationProvider2   = Scoped.of(new Q_2(callbackProvider, 22));
        this.routeHolder        = Scoped.of(new ProviderSwitch(callbackProvider, 13));
        this.routeItemProvider  = Scoped.of(RouteItem.instance);
        this.bindingProvider    = Scoped.of(new DirectionsServiceProvider(completableMapper, 1));
        Provider accountsSource = Scoped.of(new DependencyFactory(itemCreator, accountsProvider, 25));
        this.commandProvider    = Scoped.of(new m_2(
            bindingProvider, loginHolder, accountsSource, experimentsProvider,
            stateFlowProvider, sessionProvider, intentProvider));
        this.dispatchProvider   = Scoped.of(new ActivityEvent(
            sessionProvider, routeItemProvider, 5));
        // schemeSwitch and chooserEvent are built unwrapped and reach the graph only inside
        // navigationProvider.
        Provider schemeSource   = this.schemeProvider;
        ProviderSwitch schemeSwitch = new ProviderSwitch(schemeSource, 15);
        ActivityEvent chooserEvent = new ActivityEvent(chooserProvider, schemeSource, 6);
        this.navigationProvider = Scoped.of(new DependencyFactory(
            schemeSwitch, chooserEvent, 0));
        Provider dataSource     = Scoped.of(new ImmediateAccountsRetriever(dataProvider, 4));
        this.routerProvider     = Scoped.of(new ServiceProviderFactory(
            sessionProvider, routeHolder, dispatchProvider,
            dataSource, intentProvider, 0));
        this.runtimeProvider    = Scoped.of(new g_2(
            viewProvider, accountsUpdaterProvider, retrieverProvider, 26));
        // This Directions, MapKit and ActivityEvent chain (ints 2, 3, 10, 11) is separate from the
        // one at contextProvider2 (ints 0, 0, 9).
        Provider directionsSource = Scoped.of(new DirectionsServiceProvider(completableMapper, 2));
        Provider mapKitSource   = Scoped.of(new MapKitServiceProvider(completableMapper, directionsSource, 3));
        Provider handlerSource  = Scoped.of(new ActivityEvent(mapKitSource, intentProvider, 10));
        this.handlerProvider    = Scoped.of(new ActivityEvent(
            handlerSource, dispatcherProvider, 11));
        this.statusProviderB    = Scoped.of(new ProviderSwitch(sessionProvider, 12));
        // commandProviderB must come before eventProvider, which reads it along with pageProvider2
        // and taskProvider.
        this.commandProviderB   = Scoped.of(new rating.ChooserDependencies(
            applicationHolder, bouncerProvider, this.schemeProvider,
            networkProvider, clockProvider, pageProvider2, 1));
        this.hostProvider       = Scoped.of(new ProviderFactory(this.applicationHolder, 6));
        this.dataProviderB      = Scoped.of(new ImmediateAccountsRetriever(dataProvider, 3));
        this.accountProvider    = Scoped.of(new ProviderFactory(this.applicationHolder, 24));
        this.eventProvider      = Scoped.of(new ServiceSession(
            this.applicationHolder, commandProviderB, pageProvider2, taskProvider, 5));
        this.eventProviderB     = Scoped.of(new SwitchFactory(
            commandProvider, dispatcherProvider, this.applicationHolder, 0));
        this.sessionHolder      = Scoped.of(new ProviderSwitch(accountsUpdaterProvider, 0));
        Provider directionsSource2 = Scoped.of(new DirectionsServiceProvider(completableMapper, 0));
        Provider mapKitSource2  = Scoped.of(new MapKitServiceProvider(completableMapper, directionsSource2, 0));
        this.contextProvider2   = Scoped.of(new ActivityEvent(
            mapKitSource2, intentProvider, 9));
        this.screenProvider     = Scoped.of(new ProviderSwitch(sessionProvider, 5));
        this.menuProvider2      = Scoped.of(new Q_2(menuProvider, 21));
    }

    /**
     * Every call builds a new AdvertSettings from whatever settingsProvider yields. The cast
     * throws ClassCastException if that is not a PreferenceStore.
     */
    public final AdvertSettings createFlowController() {
        return new AdvertSettings(
            (PreferenceStore) this.settingsProvider.get());
    }
}
