package ru.yandex.searchlib;

import android.app.Application;

import java.util.Collections;

import ids.IdsSource;

import ru.yandex.searchlib.auth.IdsProviderWithUserInfo;
import ru.yandex.searchlib.deeplinking.BaseNotificationDeepLinkHandler$HandlerListener$EmptyListener;
import ru.yandex.searchlib.deeplinking.DeepLinkHandlerManagerImpl;
import ru.yandex.searchlib.deeplinking.DefaultSearchUiLaunchStrategyBuilder;
import ru.yandex.searchlib.deeplinking.NavigationDeepLinkHandler;
import ru.yandex.searchlib.deeplinking.SearchUiDeepLinkHandler;
import ru.yandex.searchlib.deeplinking.StandaloneNotificationDeepLinkHandler;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkHandler;
import ru.yandex.searchlib.deeplinking.DefaultMainInformersLaunchStrategyBuilder;
import ru.yandex.searchlib.informers.FilteredInformersSettings;
import ru.yandex.searchlib.informers.InformersConfig;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.InformersUpdater;
import ru.yandex.searchlib.informers.YandexInformersUpdaterFactory;
import ru.yandex.searchlib.json.HomeApiJsonReaderMainInformersResponseJsonAdapterFactory;
import ru.yandex.searchlib.notification.ActiveBarAppChecker;
import ru.yandex.searchlib.notification.DefaultNotificationConfig;
import ru.yandex.searchlib.notification.SynchronizableBarSettings;
import ru.yandex.searchlib.search.PopupSearchUi;
import ru.yandex.searchlib.search.engine.SearchEngine;
import ru.yandex.searchlib.search.engine.YandexSearchEngineFactory;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.SearchUiStat;
import ru.yandex.searchlib.util.LocationProviderImpl;

/**
 * The library's instance with the bar: adds to the shared services the ones that the bar, its
 * informers and its settings read. Building it makes it the instance SearchLibCommon hands out.
 */
public class SearchLibImpl extends BaseSearchLibImpl {

    public final ActiveBarAppChecker activeBarAppChecker = new ActiveBarAppChecker(clidManager, notificationPreferences);

    public final SynchronizableBarSettings synchronizableBarSettings = new SynchronizableBarSettings(notificationPreferences);

    public final IdsProviderWithUserInfo idsProvider;

    public final InformersConfig informersConfig;

    public final FilteredInformersSettings informersSettings;

    public final InformersUpdater informersUpdater;

    public final DefaultMainInformersLaunchStrategyBuilder mainInformersLaunchStrategyBuilder =
            new DefaultMainInformersLaunchStrategyBuilder();

    public SearchLibImpl(final Application application,
                         final BaseStandaloneSearchLibConfiguration configuration,
                         final DefaultNotificationConfig notificationConfig,
                         final MetricaLogger metricaLogger,
                         final DeepLinkHandlerManagerImpl deepLinkHandlerManager,
                         final IdsProviderWithUserInfo idsProvider,
                         final InformersConfig informersConfig,
                         final InformersSettings barInformersSettings,
                         final InformersUpdater informersUpdater) {
        super(application, configuration, notificationConfig, metricaLogger, deepLinkHandlerManager);
        this.idsProvider = idsProvider;
        this.informersConfig = informersConfig;
        this.informersUpdater = informersUpdater;
        informersSettings = new FilteredInformersSettings(barInformersSettings, informersConfig);
        start();
    }

    /**
     * The instance that the application's start builds (ActivityInjector.init): the device's ids
     * over the library's stored uuid, the library's informers, the bar's own informer switches and
     * the informers updater over this instance's clid manager, preferences and cache.
     */
    public SearchLibImpl(final Application application,
                         final BaseStandaloneSearchLibConfiguration configuration,
                         final IdsSource idsSource) {
        super(application, configuration, new DefaultNotificationConfig(), new MetricaLogger(),
                new DeepLinkHandlerManagerImpl());
        idsProvider = new StandaloneIdsProviderWrapper(idsSource, localPreferencesHelper);
        informersConfig = new YandexInformersConfig();
        informersUpdater = new YandexInformersUpdaterFactory(
                new HomeApiJsonReaderMainInformersResponseJsonAdapterFactory(), notificationConfig)
                .createUpdater(application, idsProvider, new LocationProviderImpl(application), regionProvider,
                        clidManager, localPreferencesHelper, informersConfig, informersConsumers,
                        Collections.emptyList(), null, jsonCache, httpRequestExecutorFactory, timeMachine,
                        metricaLogger);
        informersSettings = new FilteredInformersSettings(notificationPreferences, informersConfig);
        start();
    }

    /**
     * Loads the clids, hands the popup search UI this instance's clid manager and search engine, registers the deep
     * link handlers of the links that the bar, the widget and the search UI open LaunchActivity
     * with, makes this the instance and starts the bar.
     */
    private void start() {
        final SearchEngine searchEngine = new YandexSearchEngineFactory().createEngine(idsProvider,
                new LocationProviderImpl(application), clidManager, notificationPreferences);
        if (popupSearchUi instanceof PopupSearchUi) {
            ((PopupSearchUi) popupSearchUi).clidManager = clidManager;
            ((PopupSearchUi) popupSearchUi).searchEngine = searchEngine;
        }
        final SearchUiStat searchUiStat = new SearchUiStat(metricaLogger);
        deepLinkHandlerManager.registerHandler("bar", new StandaloneNotificationDeepLinkHandler(searchEngine,
                informersSettings, clidManager, metricaLogger, uiConfig, mainInformersLaunchStrategyBuilder,
                notificationConfig, new BaseNotificationDeepLinkHandler$HandlerListener$EmptyListener()));
        deepLinkHandlerManager.registerHandler("searchui", new SearchUiDeepLinkHandler(clidManager, searchEngine,
                searchUiStat, idsProvider, new DefaultSearchUiLaunchStrategyBuilder()));
        deepLinkHandlerManager.registerHandler("navigation", new NavigationDeepLinkHandler(searchUiStat));
        deepLinkHandlerManager.registerHandler("widget", new WidgetDeepLinkHandler(clidManager));
        informersUpdater.addListener(new BaseSearchLibImpl.NotificationRestartOnUpdate(this));
        SearchLibCommon.setInstance(this);
        // Once this is the instance (the clids' preferences ask for it), and first on the serial
        // executor: the bar's start and the links' handlers wait for the clids.
        clidManager.startInitialization();
        serialExecutor.execute(new BaseSearchLibImpl.InstallOrUpdateReport(this));
        serialExecutor.execute(new BaseSearchLibImpl.BarNotificationStart(this));
    }
}
