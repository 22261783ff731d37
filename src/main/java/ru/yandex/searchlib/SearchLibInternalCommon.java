/*
 * Static accessors over the singleton returned by SearchLibCommon.getInstance(), plus helpers that
 * act on its shared state: whether the bar and Google speech can be used, driving the informers
 * updater, and building the once-a-day usage report. Each call reads the singleton afresh, so the
 * library must be set up before any of these run. Accessors that cast to SearchLibImpl throw
 * ClassCastException if the instance is another BaseSearchLibImpl subclass. reportDailyStats keeps
 * its next due time in the local preferences, so repeat calls within a day send nothing. The
 * background log helpers share backgroundLogger, and logException goes through the replaceable
 * exceptionLogger.
 */
package ru.yandex.searchlib;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;

import com.yandex.searchlib.network2.RequestExecutorFactory;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.ClidRetriever;
import ru.yandex.common.clid.ClidServiceConnector;
import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.searchlib.auth.IdsProviderWithUserInfo;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.deeplinking.DefaultMainInformersLaunchStrategyBuilder;
import ru.yandex.searchlib.informers.CombinedInformersSettings;
import ru.yandex.searchlib.informers.FilteredInformersSettings;
import ru.yandex.searchlib.informers.InformersConfig;
import ru.yandex.searchlib.informers.InformersUpdater;
import ru.yandex.searchlib.informers.TimeMachine;
import ru.yandex.searchlib.informers.main.MainInformers;
import ru.yandex.searchlib.notification.ActiveBarAppChecker;
import ru.yandex.searchlib.notification.BarComponent;
import ru.yandex.searchlib.notification.BarDayUseReporter;
import ru.yandex.searchlib.notification.BarDayUseStat;
import ru.yandex.searchlib.notification.DefaultNotificationStarterProvider;
import ru.yandex.searchlib.notification.DeviceBan;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.notification.NotificationStarter;
import ru.yandex.searchlib.notification.NotificationStarterHelper;
import ru.yandex.searchlib.notification.NotificationUtils;
import ru.yandex.searchlib.notification.SynchronizableBarSettings;
import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.region.RegionProvider;
import ru.yandex.searchlib.search.SearchUi;
import ru.yandex.searchlib.speechengine.GoogleSpeechApiEngineProvider;
import ru.yandex.searchlib.speechengine.SpeechEngineProvider;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.stat.StatCounterSender;
import ru.yandex.searchlib.util.DeviceUtils;
import ru.yandex.searchlib.util.PermissionUtils;
import ru.yandex.searchlib.voice.BaseStandaloneVoiceEngine;
import ru.yandex.searchlib.voice.StandaloneVoiceEngine;
import ru.yandex.searchlib.widget.WidgetComponent;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;

import androidx.core.app.NotificationManagerCompat;

public abstract class SearchLibInternalCommon extends SearchLibCommon {

    /**
     * Shared by logBackgroundEvent, logJobRun and logBackgroundIntent, each of which passes it
     * only the current wall-clock time in milliseconds.
     */
    public static final BackgroundLoggerWrapper backgroundLogger = new BackgroundLoggerWrapper();

    /**
     * Public and non-final, so it can be replaced; until then the default drops everything,
     * including the InterruptedException that reportDailyStats catches.
     */
    public static ExceptionLogger exceptionLogger = new ExceptionLogger() {
        @Override
        public final void log(Throwable t) {
            // exceptions are ignored by default
        }
    };

    public static RequestExecutorFactory getRequestExecutorFactory() {
        return SearchLibCommon.getInstance().httpRequestExecutorFactory;
    }

    public static SearchUi getSearchUi() {
        return SearchLibCommon.getInstance().popupSearchUi;
    }

    /**
     * Like the other SearchLibImpl casts below, this works only when the singleton is a
     * SearchLibImpl.
     */
    public static ActiveBarAppChecker getActiveBarAppChecker() {
        return ((SearchLibImpl) SearchLibCommon.getInstance()).activeBarAppChecker;
    }

    public static Collection getExtraComponents() {
        return SearchLibCommon.getInstance().extraComponents;
    }

    public static StatCounterSender getStatCounterSender() {
        return SearchLibCommon.getInstance().statCounterSender;
    }

    public static TimeMachine getTimeMachine() {
        return SearchLibCommon.getInstance().timeMachine;
    }

    public static UiConfig getUiConfig() {
        return SearchLibCommon.getInstance().uiConfig;
    }

    public static StandaloneVoiceEngine getStandaloneVoiceEngine() {
        return ((SearchLibImpl) SearchLibCommon.getInstance()).voiceEngine;
    }

    public static void notifyWidgetComponents() {
        List widgetComponents = SearchLibCommon.getInstance().widgetComponents;
        if (widgetComponents != null) {
            for (WidgetComponent wc : (List<WidgetComponent>) widgetComponents) {
            }
        }
    }

    public static List getWidgetComponents() {
        return SearchLibCommon.getInstance().widgetComponents;
    }

    public static WidgetFeaturesConfig getWidgetFeaturesConfig() {
        return SearchLibCommon.getInstance().widgetFeaturesConfig;
    }

    public static TrendConfig getBarTrendConfig() {
        return SearchLibCommon.getInstance().simpleTrendConfig;
    }

    /**
     * The device ban is checked first. Past it, the bar is off only when the app defines a string
     * resource named enable_bar whose value is exactly "false"; "False" or "0" leave it on.
     */
    public static boolean isBarEnabled() {
        Application context = SearchLibCommon.getInstance().application;
        if (DeviceBan.isBannedForBar(context)) {
            return false;
        }

        // For a missing resource getIdentifier returns 0, getString(0) then throws
        // Resources.NotFoundException, and the catch treats that as enabled.
        try {
            int key = context.getResources().getIdentifier("enable_bar", "string", context.getPackageName());
            String enableBar = context.getString(key);
            if ("false".equals(enableBar)) {
                return false;
            } else {
                return true;
            }
        } catch (Resources.NotFoundException e) {
            return true;
        }
    }

    /**
     * Each speech manager listener is cast to GoogleSpeechApiEngineProvider, and the first one is
     * taken if any activity answers RECOGNIZE_SPEECH. That query does not depend on the provider,
     * so the result is true only when there is at least one listener, some activity answers
     * RECOGNIZE_SPEECH, and every key of requiredPermissions is granted. With no listeners it is
     * false.
     */
    public static boolean isGoogleSpeechAvailable(Context context) {
        Iterator iterator = ((BaseStandaloneVoiceEngine) ((SearchLibImpl) SearchLibCommon.getInstance()).voiceEngine)
                .speechManager.listeners.iterator();
        GoogleSpeechApiEngineProvider engineProvider = null;
        while (iterator.hasNext()) {
            SpeechEngineProvider provider = (SpeechEngineProvider) iterator.next();
            GoogleSpeechApiEngineProvider candidate = (GoogleSpeechApiEngineProvider) provider;
            // the first provider is taken once a speech recognizer can be resolved
            if (!context.getPackageManager()
                    .queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).isEmpty()) {
                engineProvider = candidate;
                break;
            }
        }
        // The && short-circuits, so the permissions are checked only once a provider was found.
        return engineProvider != null
                && PermissionUtils.checkAllPermissions(context, GoogleSpeechApiEngineProvider.requiredPermissions.keySet());
    }

    public static void logException(Throwable exception) {
        exceptionLogger.log(exception);
    }

    public static void logBackgroundEvent() {
        backgroundLogger.log(System.currentTimeMillis());
    }

    public static void logJobRun(JobParameters params) {
        long currentTimeMillis = System.currentTimeMillis();
        params.getJobId();
        backgroundLogger.log(currentTimeMillis);
    }

    /** Lets the intent's extras hold the library's parcelables, such as clid items. */
    public static void prepareIntent(Intent intent) {
        if (intent != null) {
            intent.setExtrasClassLoader(SearchLibInternalCommon.class.getClassLoader());
        }
    }

    /**
     * Delegates to logBackgroundIntent, which logs only the time; nothing in the intent is read.
     */
    public static void logIntent(Intent intent) {
        logBackgroundIntent(intent);
    }

    public static void logBackgroundIntent(Intent intent) {
        long currentTimeMillis = System.currentTimeMillis();
        backgroundLogger.log(currentTimeMillis);
    }

    /**
     * Does the same as refreshInformers: hands the application context to the informers updater.
     */
    public static void updateInformers() {
        BaseSearchLibImpl instance = SearchLibCommon.getInstance();
        CombinedInformersSettings settings = SearchLibCommon.getInstance().informersConsumers.settings;
        ((SearchLibImpl) instance).informersUpdater.update(instance.application);
    }

    /**
     * Sends at most one searchlib_dayuse event per day. The gate is key_next_daily_report_time,
     * which defaults to 0, so the first call always reports. After a send it becomes now plus one
     * day. Holding the BarDayUseReporter class lock makes concurrent callers take turns, so the
     * second sees the advanced time and skips.
     */
    public static void reportDailyStats() {
        BaseSearchLibImpl sl = SearchLibCommon.getInstance();
        // The stored uuid from local preferences if there is one, otherwise the id source's.
        String searchlibUuid = ((StandaloneIdsProviderWrapper) ((SearchLibImpl) sl).idsProvider).getUuid();
        BarDayUseReporter barDayUseReporter = sl.barDayUseReporter;

        FilteredInformersSettings informersSettings = ((SearchLibImpl) sl).informersSettings;
        TrendSettings trendSettings = sl.trendSettings;

        synchronized (BarDayUseReporter.class) {
            LocalPreferences preferences = barDayUseReporter.localPreferencesHelper.getMigratedPreferences();
            long now = System.currentTimeMillis();
            boolean reportDue;
            synchronized (BarDayUseReporter.class) {
                reportDue = now >= preferences.sharedPreferences.getLong("key_next_daily_report_time", 0L);
            }
            if (reportDue) {
                Context context = barDayUseReporter.context;
                try {
                    boolean showErrorNotification;
                    long dayUse;

                    Set<String> activePackages = barDayUseReporter.clidManager.getActivePackages();
                    Set<String> allClids = barDayUseReporter.clidManager.getClidPackages();

                    // Whole days since install, rounded down. For example, installed 36 hours ago
                    // gives 1.5, floored to 1. It is clamped to 0 when the install time lies after
                    // now.
                    dayUse = (long) Math.floor(((double) now - barDayUseReporter.notificationPreferences.getInstallTime())
                            / TimeUnit.DAYS.toMillis(1L));
                    if (dayUse < 0) {
                        dayUse = 0;
                    }

                    // bar_hidden is true if any one of these holds: unsynced clids exist, app
                    // notifications are off, or the searchlib_channel is muted.
                    boolean incompatibleClidPresent = NotificationStarterHelper.hasUnsyncedClids(context);
                    boolean notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
                    boolean barNotificationsChannelEnabled;
                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationChannel channel = manager.getNotificationChannel("searchlib_channel");

                    // A channel that does not exist yet counts as enabled; only IMPORTANCE_NONE
                    // marks it disabled.
                    if (channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE) {
                        barNotificationsChannelEnabled = true;
                    } else {
                        barNotificationsChannelEnabled = false;
                    }

                    showErrorNotification = incompatibleClidPresent || !notificationsEnabled || !barNotificationsChannelEnabled;

                    ParamsBuilder params = new ParamsBuilder();
                    boolean lsNotificationsEnabled;
                    boolean securedLockScreen = ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isDeviceSecure();
                    boolean lockScreenHidePrivate;
                    // If the setting is unset, the default 0 makes ls_hide_private true; if the
                    // read throws, it is false.
                    try {
                        lockScreenHidePrivate = Settings.Secure.getInt(
                                context.getContentResolver(), "lock_screen_allow_private_notifications", 0) == 0;
                    } catch (Exception e) {
                        lockScreenHidePrivate = false;
                    }

                    // Here an unset setting reads 0, so ls_notifications_enabled is false; only a
                    // stored 1 makes it true.
                    try {
                        lsNotificationsEnabled = Settings.Secure.getInt(
                                context.getContentResolver(), "lock_screen_show_notifications", 0) == 1;
                    } catch (Exception e) {
                        lsNotificationsEnabled = false;
                    }

                    params.params.put("secure_ls", securedLockScreen);
                    params.params.put("ls_hide_private", lockScreenHidePrivate);
                    // ParamsBuilder.put takes the value first and the key second, the reverse of
                    // params.params.put above.
                    params.put(lsNotificationsEnabled, "ls_notifications_enabled");
                    params.put(getSynchronizableBarSettings().getBarStyle(), "bar_style");

                    // Collects the packages that expose a service for the bar marker action.
                    // GET_DISABLED_COMPONENTS includes disabled components, so the loop can decide
                    // their state itself.
                    Intent markerIntent = new Intent("ru.yandex.searchlib.notification.BAR_MARKER_SERVICE");
                    List<ResolveInfo> services = context.getPackageManager()
                            .queryIntentServices(markerIntent, PackageManager.GET_DISABLED_COMPONENTS);
                    Set<String> enabledMarkerServices = new HashSet<String>(services.size());
                    for (ResolveInfo ri : services) {
                        ServiceInfo servInfo = ri.serviceInfo;
                        // A service in a disabled application is skipped, whatever the component's
                        // own setting says.
                        if (servInfo.applicationInfo != null && !servInfo.applicationInfo.enabled) {
                            continue;
                        }

                        PackageManager pm = context.getPackageManager();
                        ComponentName cn = new ComponentName(servInfo.packageName, servInfo.name);

                        int componentEnabledSetting = pm.getComponentEnabledSetting(cn);
                        // An explicit ENABLED counts and an explicit DISABLED is skipped. Any
                        // other state, such as the manifest default, is settled by resolving the
                        // component directly with flags 0: a non-empty result means it is enabled.
                        switch (componentEnabledSetting) {
                            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
                                continue;
                            case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
                                enabledMarkerServices.add(ri.serviceInfo.packageName);
                                break;
                            default:
                                List<ResolveInfo> infos = pm.queryIntentServices(
                                        new Intent().setComponent(cn), 0);
                                if (infos != null && !infos.isEmpty()) {
                                    enabledMarkerServices.add(ri.serviceInfo.packageName);
                                }
                                break;
                        }
                    }
                    // The set merges packages that expose several marker services. Because it is a
                    // HashSet, the order of the joined list is not fixed, and an empty set yields
                    // "".
                    params.put(TextUtils.join(",", enabledMarkerServices), "enabled_marker_svcs");
                    String notificationChannels = NotificationUtils.getChannelsEnabledJson(context);
                    // The channel JSON is added only when the helper returns non-null; otherwise
                    // the key is absent from the event.
                    if (notificationChannels != null) {
                        params.put(notificationChannels, "notification_channels");
                    }

                    params.put(DeviceUtils.getDisplayInfoJson(context), "device_settings");

                    BarDayUseStat barDayUseStat = barDayUseReporter.barDayUseStat;
                    // Active packages minus one. For example, 3 active packages report 2, and an
                    // empty set reports -1.
                    int appsCount = activePackages.size() - 1;
                    // Packages that hold a clid but are not active. For example, clids {a,b,c}
                    // minus active {a} reports "b,c" in some order.
                    Set<String> untrustedApps = new HashSet<String>(allClids);
                    untrustedApps.removeAll(activePackages);
                    boolean trendEnabled = ((FilteredBarTrendSettings) trendSettings).isTrendEnabled();
                    String starterId = getNotificationStarter().getId();

                    ParamsBuilder dayUseParams = MetricaLogger.createParamsBuilder(19);
                    dayUseParams.params.put("dayuse", dayUse);
                    dayUseParams.params.put("bar_hidden", showErrorNotification);
                    dayUseParams.params.put("has_incompatible_apps", incompatibleClidPresent);
                    dayUseParams.params.put("notifications_enabled", notificationsEnabled);
                    dayUseParams.params.put("bar_notifications_channel_enabled", barNotificationsChannelEnabled);
                    dayUseParams.params.put("apps_count", appsCount);
                    dayUseParams.params.put("untrusted_apps", TextUtils.join(",", untrustedApps));
                    dayUseParams.params.put("searchlib_uuid", searchlibUuid);
                    dayUseParams.params.put("trend", trendEnabled);
                    dayUseParams.params.put("starter", starterId);
                    // The device, lock-screen and marker params are merged after the day-use keys;
                    // the informer flags are added last.
                    dayUseParams.putAll(params);
                    dayUseParams.params.put("weather", informersSettings.isInformerEnabled("weather"));
                    dayUseParams.params.put("traffic", informersSettings.isInformerEnabled("traffic"));
                    // The currency informer's state is reported under the key "rates".
                    dayUseParams.put(informersSettings.isInformerEnabled("currency"), "rates");
                    barDayUseStat.metricaLogger.reportEvent("searchlib_dayuse", dayUseParams);

                    // The next due time is 24 hours after this run's start, not aligned to a day
                    // boundary. It is written only after reportEvent returns, so an exception
                    // leaves the report due for the next call.
                    preferences.sharedPreferences.edit()
                            .putLong("key_next_daily_report_time", TimeUnit.DAYS.toMillis(1L) + now)
                            .apply();
                } catch (InterruptedException e) {
                    logException(e);
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Registers the common preferences under "PREFERENCES_MANAGER"; getPreferencesManager creates
     * the manager on first use. getPreferences is called only for its effect, and its result is
     * dropped.
     */
    public static void initPreferences() {
        CommonPreferences commonPreferences = getPreferencesManager().commonPreferences;
        commonPreferences.registry.register("PREFERENCES_MANAGER", commonPreferences.preferences, commonPreferences);
        SearchLibCommon.getInstance().notificationPreferences.getPreferences();
    }

    /**
     * Cancels the informers updater's work when none of MainInformers.INFORMER_IDS is enabled and
     * "trend" is not enabled either.
     */
    public static void updateInformersState() {
        CombinedInformersSettings settings = SearchLibCommon.getInstance().informersConsumers.settings;
        // Check if any informers enabled
        boolean anyEnabled = false;
        // Stops at the first enabled id, since one is enough to keep updates running.
        for (Object key : MainInformers.INFORMER_IDS) {
            if (settings.isInformerEnabled((String) key)) {
                anyEnabled = true;
                break;
            }
        }

        if (!anyEnabled) {
            Iterator extraComponents = SearchLibCommon.getInstance().extraComponents.iterator();
            if (extraComponents.hasNext()) {
                // elements of this collection are not informer providers
                extraComponents.next().getClass();
                throw new ClassCastException();
            }
        }

        // "trend" is checked only after the main informers and extraComponents.
        if (!anyEnabled) {
            anyEnabled = settings.isInformerEnabled("trend");
        }

        if (!anyEnabled) {
            BaseSearchLibImpl instance = SearchLibCommon.getInstance();
            ((SearchLibImpl) instance).informersUpdater.cancel(instance.application);
        }
    }

    public static void refreshInformers() {
        BaseSearchLibImpl instance = SearchLibCommon.getInstance();
        CombinedInformersSettings settings = SearchLibCommon.getInstance().informersConsumers.settings;
        ((SearchLibImpl) instance).informersUpdater.update(instance.application);
    }

    public static BarComponent getBarComponent() {
        return SearchLibCommon.getInstance().barComponent;
    }

    public static SynchronizableBarSettings getSynchronizableBarSettings() {
        return ((SearchLibImpl) SearchLibCommon.getInstance()).synchronizableBarSettings;
    }

    public static TrendConfig getTrendConfig() {
        return SearchLibCommon.getInstance().trendConfig;
    }

    public static TrendSettings getTrendSettings() {
        return SearchLibCommon.getInstance().trendSettings;
    }

    public static ClidManager getClidManager() {
        return SearchLibCommon.getInstance().clidManager;
    }

    public static ClidRetriever getClidRetriever() {
        return SearchLibCommon.getInstance().clidRetriever;
    }

    public static Executor getExecutor() {
        return SearchLibCommon.getInstance().serialExecutor;
    }

    public static ClidServiceConnector getClidServiceConnector() {
        return SearchLibCommon.getInstance().clidServiceConnector;
    }

    public static SearchLibCommunicationConfig getCommunicationConfig() {
        return SearchLibCommon.getInstance().communicationConfig;
    }

    public static IdsProviderWithUserInfo getIdsProvider() {
        return ((SearchLibImpl) SearchLibCommon.getInstance()).idsProvider;
    }


    public static InformersConfig getInformersConfig() {
        return ((SearchLibImpl) SearchLibCommon.getInstance()).informersConfig;
    }

    public static FilteredInformersSettings getInformersSettings() {
        return ((SearchLibImpl) SearchLibCommon.getInstance()).informersSettings;
    }

    public static InformersUpdater getInformersUpdater() {
        return ((SearchLibImpl) SearchLibCommon.getInstance()).informersUpdater;
    }

    public static Executor getBackgroundExecutor() {
        return SearchLibCommon.getInstance().singleThreadExecutor;
    }

    public static JsonCache getJsonCache() {
        return SearchLibCommon.getInstance().jsonCache;
    }

    public static LocalPreferencesHelper getLocalPreferencesHelper() {
        return SearchLibCommon.getInstance().localPreferencesHelper;
    }

    public static DefaultMainInformersLaunchStrategyBuilder getMainInformersLaunchStrategyBuilder() {
        return ((SearchLibImpl) SearchLibCommon.getInstance()).mainInformersLaunchStrategyBuilder;
    }

    public static MetricaLogger getMetricaLogger() {
        return SearchLibCommon.getInstance().metricaLogger;
    }

    public static NotificationConfig getNotificationConfig() {
        return SearchLibCommon.getInstance().notificationConfig;
    }

    public static NotificationPreferences getNotificationPreferences() {
        return SearchLibCommon.getInstance().notificationPreferences;
    }

    /**
     * The provider picks the starter for the application context; its id goes into the daily
     * report as "starter".
     */
    public static NotificationStarter getNotificationStarter() {
        BaseSearchLibImpl sl = SearchLibCommon.getInstance();
        return ((DefaultNotificationStarterProvider) sl.notificationStarterProvider).getStarter(sl.application);
    }

    /**
     * Lazy creation, with a lock on the singleton. The first null check avoids the lock once the
     * manager exists. The second stops two threads that both saw null from each building a
     * manager.
     */
    public static PreferencesManager getPreferencesManager() {
        BaseSearchLibImpl sl = SearchLibCommon.getInstance();
        if (sl.preferencesManager == null) {
            synchronized (sl) {
                if (sl.preferencesManager == null) {
                    sl.preferencesManager = new PreferencesManager(sl.application, sl.syncPreferencesStrategy);
                }
            }
        }
        return sl.preferencesManager;
    }

    public static RegionProvider getRegionProvider() {
        return SearchLibCommon.getInstance().regionProvider;
    }

}
