/*
 * Builds the search library's long-lived objects from an Application and a
 * BaseStandaloneSearchLibConfiguration and exposes them as public fields for the rest of the
 * library. The constructor wires them in dependency order. The sync strategy feeds
 * NotificationPreferences. That and LocalPreferencesHelper feed ClidManager, which in turn feeds
 * InstallManager, ClidServiceConnector, ClidRetriever and BarDayUseReporter. The nested classes
 * are small tasks holding a SearchLibImpl: one starts the bar notification, one restarts it on a
 * settings update, and one reports an install or update by comparing a stored startup_version
 * string against a fixed value.
 */
package ru.yandex.searchlib;

import callback.SplashCallback;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import ru.yandex.common.clid.ClidBroadcastReceiver;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.ClidRetriever;
import ru.yandex.common.clid.ClidServiceConnector;
import ru.yandex.common.clid.DefaultClidManagerBehavior;
import ru.yandex.common.clid.DefaultSyncPreferencesStrategy;
import ru.yandex.common.clid.SearchappPriorityHolderStrategy;
import ru.yandex.common.clid.SyncPreferencesStrategy;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.deeplinking.DeepLinkHandlerManagerImpl;
import ru.yandex.searchlib.deeplinking.DefaultMainInformersLaunchStrategyBuilder;
import ru.yandex.searchlib.informers.InformersConsumers;
import ru.yandex.searchlib.informers.TimeMachine;
import ru.yandex.searchlib.network.SLHttpRequestExecutorFactory;
import ru.yandex.searchlib.notification.BarComponent;
import ru.yandex.searchlib.notification.BarDayUseReporter;
import ru.yandex.searchlib.notification.BarDayUseStat;
import ru.yandex.searchlib.notification.DefaultBarComponent;
import ru.yandex.searchlib.notification.DefaultNotificationConfig;
import ru.yandex.searchlib.notification.DefaultNotificationStarterProvider;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.notification.NotificationStarter;
import ru.yandex.searchlib.notification.NotificationStarterHelper;
import ru.yandex.searchlib.notification.NotificationStarterProvider;
import ru.yandex.searchlib.preferences.InformersDataSetterFactoryImpl;
import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.region.EmptyRegionProvider;
import ru.yandex.searchlib.region.RegionProvider;
import ru.yandex.searchlib.search.SearchUi;
import ru.yandex.searchlib.splash.BarAndWidgetSplashLauncher;
import ru.yandex.searchlib.stat.CommonStatCounterSender;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.StatCounterSender;
import ru.yandex.searchlib.util.LocationProviderImpl;
import ru.yandex.searchlib.voice.StandaloneVoiceEngine;
import ru.yandex.searchlib.widget.DefaultWidgetFeaturesConfig;
import ru.yandex.searchlib.widget.WidgetComponent;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;

public abstract class BaseSearchLibImpl {

    /**
     * Copied from the configuration as given; this constructor builds every other component
     * whatever its value.
     */
    public final boolean enabled;

    /**
     * May be null when the configuration supplies none; null and empty both select
     * WidgetFeaturesConfig.EMPTY below.
     */
    public final List<WidgetComponent> widgetComponents;

    public final BarComponent barComponent;

    public final NotificationStarterProvider notificationStarterProvider;

    public final DefaultNotificationConfig notificationConfig;

    public final InstallManager installManager;

    public final BarDayUseReporter barDayUseReporter;

    public final SearchUi popupSearchUi;

    public final Application application;

    public final SyncPreferencesStrategy syncPreferencesStrategy;

    public final Collection<String> allowedIds;

    public final StatCounterSender statCounterSender;

    public final MetricaLogger metricaLogger;

    public final ClidManager clidManager;

    public final LocalPreferencesHelper localPreferencesHelper;

    /**
     * A dedicated worker, separate from serialExecutor: its tasks run one at a time in order, but
     * may run at the same time as tasks on serialExecutor.
     */
    public final Executor singleThreadExecutor;

    public final TrendConfig trendConfig;

    public final TimeMachine.DummyTimeMachine timeMachine;

    public final TrendConfig simpleTrendConfig;

    public final NotificationPreferences notificationPreferences;

    public final TrendSettings trendSettings;

    /**
     * Not set by this constructor, so it reads null until other code assigns it; volatile makes
     * that write visible to readers on other threads without locking.
     */
    public volatile PreferencesManager preferencesManager;

    public final ClidServiceConnector clidServiceConnector;

    public final ClidRetriever clidRetriever;

    public final JsonCache jsonCache;

    public final SLHttpRequestExecutorFactory httpRequestExecutorFactory;

    /**
     * AsyncTask's process-wide serial executor, shared with every other user of it in the process.
     * Field initializers run before the constructor body, so it is already set when ClidManager,
     * InstallManager and ClidRetriever receive it.
     */
    public final Executor serialExecutor = AsyncTask.SERIAL_EXECUTOR;

    public final InformersConsumers informersConsumers = new InformersConsumers();

    public final UiConfig uiConfig;

    public final WidgetFeaturesConfig widgetFeaturesConfig;

    public final DeepLinkHandlerManagerImpl deepLinkHandlerManager;

    public final StandaloneVoiceEngine voiceEngine;
    /** The widget's camera button opens an image search; this library version has none to open. */
    public final boolean imageSearchEnabled = false;

    public final RegionProvider regionProvider;

    public final InternalSearchLibCommunicationConfig communicationConfig;

    /**
     * Always the immutable empty list, so adding to it throws UnsupportedOperationException.
     */
    public final Collection<Object> extraComponents = Collections.emptyList();

    public BaseSearchLibImpl(final Application application,
                             final BaseStandaloneSearchLibConfiguration configuration,
                             final DefaultNotificationConfig notificationConfig,
                             final MetricaLogger metricaLogger,
                             final DeepLinkHandlerManagerImpl deepLinkHandlerManager) {
        this.application = application;
        this.notificationConfig = notificationConfig;
        this.deepLinkHandlerManager = deepLinkHandlerManager;
        statCounterSender = new CommonStatCounterSender(application);
        this.metricaLogger = metricaLogger;
        syncPreferencesStrategy = new DefaultSyncPreferencesStrategy(application, metricaLogger);
        // Needs syncPreferencesStrategy, hence the line above runs first. This one object is then
        // handed to ClidManager, InstallManager, the trend settings and the day-use reporter, so
        // all of them see the same preferences.
        notificationPreferences = new NotificationPreferences(application, notificationConfig,
                metricaLogger, this.syncPreferencesStrategy);

        new InformersDataSetterFactoryImpl();
        final LocalPreferences internalLocalPreferences = new LocalPreferences(application);
        localPreferencesHelper = new LocalPreferencesHelper(application, internalLocalPreferences);
        // Takes the preferences built above and the serial executor. It must exist before
        // InstallManager, ClidServiceConnector, ClidRetriever and BarDayUseReporter, which all
        // receive it.
        clidManager = new ClidManager(application, serialExecutor, notificationPreferences,
                localPreferencesHelper, new DefaultClidManagerBehavior(),
                new SearchappPriorityHolderStrategy());
        uiConfig = configuration.uiConfig;
        widgetComponents = configuration.widgetComponents;
        final SplashCallback splashCallback = configuration.splashCallback;
        enabled = configuration.enabled;
        if (widgetComponents != null) {
            for (final WidgetComponent widgetComponent : widgetComponents) {
            }
        }
        final BarAndWidgetSplashLauncher splashLauncher = configuration.splashLauncher;
        final Executor serialExecutor = this.serialExecutor;
        // Shares the serial executor with ClidManager and ClidRetriever, so install checks queued
        // here run one by one, in order with their tasks. The splash callback and launcher come
        // straight from the configuration.
        installManager = new InstallManager(application, notificationPreferences, clidManager,
                serialExecutor, localPreferencesHelper, metricaLogger, splashCallback, splashLauncher);
        final TrendConfig trendConfig = configuration.trendConfig;
        // A null trend config falls back to a new SimpleTrendConfig. trendSettings below reads
        // this.trendConfig, not the local, so it gets the fallback too.
        this.trendConfig = trendConfig != null ? trendConfig : new SimpleTrendConfig();
        // Always a fresh instance, distinct from the fallback above even when the configuration
        // gave no trend config.
        simpleTrendConfig = new SimpleTrendConfig();
        trendSettings = new FilteredBarTrendSettings(notificationPreferences, this.trendConfig);
        clidServiceConnector = new ClidServiceConnector(application, clidManager, metricaLogger);
        clidRetriever = new ClidRetriever(application, clidManager, serialExecutor, metricaLogger);
        jsonCache = new JsonCache(application);
        httpRequestExecutorFactory = configuration.httpRequestExecutorFactory;
        communicationConfig = configuration.communicationConfig;
        voiceEngine = configuration.voiceEngine;
        allowedIds = Collections.emptyList();
        popupSearchUi = configuration.popupSearchUi;
        // Creates an executor whose single non-daemon worker thread is started on the first
        // submitted task.
        singleThreadExecutor = Executors.newSingleThreadExecutor();
        timeMachine = configuration.timeMachine;
        final BarDayUseStat barDayUseStat = new BarDayUseStat(metricaLogger);
        barDayUseReporter =
                new BarDayUseReporter(application, clidManager, notificationPreferences,
                        localPreferencesHelper, barDayUseStat);
        new DefaultMainInformersLaunchStrategyBuilder();
        regionProvider = new EmptyRegionProvider();
        new LocationProviderImpl(application);
        notificationStarterProvider = new DefaultNotificationStarterProvider();
        // Example: a configuration with one widget component gets DefaultWidgetFeaturesConfig; a
        // null list or an empty one gets the shared EMPTY config.
        if (widgetComponents == null || widgetComponents.isEmpty()) {
            widgetFeaturesConfig = WidgetFeaturesConfig.EMPTY;
        } else {
            widgetFeaturesConfig = new DefaultWidgetFeaturesConfig();
        }
        barComponent = new DefaultBarComponent();
    }

    /**
     * Starts the bar notification with the default parameters and the flag set to true; only the
     * held SearchLibImpl's application is read, and only when run() executes.
     */
    static final class BarNotificationStart implements Runnable {

        public final SearchLibImpl searchLib;

        public BarNotificationStart(final SearchLibImpl searchLib) {
            this.searchLib = searchLib;
        }

        @Override
        public final void run() {
            NotificationStarterHelper.startNotification(this.searchLib.application,
                    NotificationStarter.Params.DEFAULT, true);
        }
    }

    /**
     * Update listener that has NotificationStarterHelper restart the notification after a setting
     * change, using the held SearchLibImpl's application.
     */
    static final class NotificationRestartOnUpdate implements UpdateListener {

        public final SearchLibImpl searchLib;

        public NotificationRestartOnUpdate(final SearchLibImpl searchLib) {
            this.searchLib = searchLib;
        }

        @Override
        public final void onUpdate() {
            NotificationStarterHelper.restartOnSettingChanged(this.searchLib.application);
        }
    }

    /**
     * Tells an install from an update through the startup_version key in the migrated local
     * preferences. For whichever applies, it broadcasts a clid intent and reports a metrica event.
     */
    static final class InstallOrUpdateReport implements Runnable {

        public final SearchLibImpl searchLib;

        public InstallOrUpdateReport(final SearchLibImpl searchLib) {
            this.searchLib = searchLib;
        }

        @Override
        public final void run() {
            final SearchLibImpl searchLibImpl = this.searchLib;
            final LocalPreferencesHelper localPreferencesHelper = searchLibImpl.localPreferencesHelper;
            final LocalPreferences preferences = localPreferencesHelper.getMigratedPreferences();
            // Read before any write below, so it reflects the state at the start of this run.
            final boolean contains = localPreferencesHelper.getMigratedPreferences().sharedPreferences
                    .contains("startup_version");
            final SharedPreferences sharedPreferences = preferences.sharedPreferences;
            final MetricaLogger metricaLogger = searchLibImpl.metricaLogger;
            // Install path, taken only when the key is missing and LocalPreferencesHelper marks
            // this as the first run. Writing the key here makes the check below match, so a fresh
            // install reports searchlib_install and not searchlib_update as well.
            if (!contains) {
                if (localPreferencesHelper.isFirstRun) {
                    ClidBroadcastReceiver.broadcastAction(searchLibImpl.application,
                            "ru.yandex.common.clid.intent.action.SEARCHLIB_APPLICATION_INSTALLED");
                    final SharedPreferences.Editor editor = sharedPreferences.edit();
                    SearchLibCommon.getSearchLib();
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so the getString below already sees the new value.
                    editor.putString("startup_version", "6024000").apply();
                    metricaLogger.reportEvent("searchlib_install", MetricaLogger.createParams(0));
                }
            }
            SearchLibCommon.getSearchLib();
            // Traced cases: a missing key on a non-first run reads null, which differs, so an
            // update is reported. A different stored string also reports an update. A matching
            // string does nothing. The key is rewritten whenever an update is reported, so the
            // event fires once per change.
            if (!"6024000".equals(sharedPreferences.getString("startup_version", null))) {
                ClidBroadcastReceiver.broadcastAction(searchLibImpl.application,
                        "ru.yandex.common.clid.intent.action.SEARCHLIB_APPLICATION_UPDATED");
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                SearchLibCommon.getSearchLib();
                editor.putString("startup_version", "6024000").apply();
                metricaLogger.reportEvent("searchlib_update", MetricaLogger.createParams(0));
            }
        }
    }
}
