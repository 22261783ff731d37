/*
 * Routes widget broadcast actions to rendering, refresh and metrics work for the extended
 * home-screen widget. handleAction switches on the intent action, and most branches queue a task
 * on the shared background executor. In that task, a lazily built WidgetUpdater either sends an
 * update intent to a chosen set of widget IDs or rebuilds, renders and fills layouts. Settings,
 * row and size changes are reported as metrics events through a lazily built WidgetStat. Both lazy
 * fields share one lock. When an action is handled, the caller's follow-up runnable is queued on
 * the same executor instead of running inline, so it comes after the queued tasks.
 */
package ru.yandex.searchlib.widget.ext.compat;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.TrendConfig;
import ru.yandex.searchlib.informers.InformersUpdater;
import ru.yandex.searchlib.preferences.InformersDataPreferences;
import ru.yandex.searchlib.region.RegionImpl;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.stat.WidgetStat;
import ru.yandex.searchlib.util.ArrayUtils;
import ru.yandex.searchlib.util.DeviceUtils;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchlib.widget.WidgetInfoProvider;
import ru.yandex.searchlib.widget.ext.WidgetElementProviderImpl;
import ru.yandex.searchlib.widget.ext.WidgetElementReplaceHelper;
import ru.yandex.searchlib.widget.ext.WidgetElementsExpandingLayout;
import ru.yandex.searchlib.widget.ext.WidgetElementsLayout;
import ru.yandex.searchlib.widget.ext.WidgetExt;
import ru.yandex.searchlib.widget.ext.WidgetExtEventsReceiver;
import ru.yandex.searchlib.widget.ext.WidgetExtInformersHolder;
import ru.yandex.searchlib.widget.ext.WidgetPreferences;
import ru.yandex.searchlib.widget.ext.WidgetSettingsImpl;
import ru.yandex.searchlib.widget.ext.WidgetUpdater;
import ru.yandex.searchlib.widget.ext.WidgetUtils;
import ru.yandex.searchlib.widget.ext.preferences.RegionPreferences;

/**
 * Abstract base whose concrete subclass is picked per API level by create; all action handling and
 * lazy state live here.
 */
public abstract class WidgetActionHandler {

    /**
     * Means "no particular widget": an intent without EXTRA_APPWIDGET_ID reads as 0. Depending on
     * the branch, the code then targets every placed widget or stops without handling.
     */
    public static final int DEFAULT_ID = 0;
    /**
     * Equals 20000 ms. When UPDATE_INFORMERS_STARTED is handled, the INFORMERS_UPDATE_CANCELLED
     * action is started after this delay.
     */
    public static final long CANCEL_DELAY_MS = TimeUnit.SECONDS.toMillis(20);

    /**
     * Guards the lazy creation of both updater and stat. Because getUpdater calls getStat while
     * holding it, it must stay a single object, and Java monitors are reentrant.
     */
    public final Object lock = new Object();
    /**
     * volatile is what makes the double-checked locking in getUpdater publish a fully constructed
     * object to other threads; without it, a thread could see a non-null but partly built updater.
     */
    public volatile WidgetUpdater updater;
    public volatile WidgetStat stat;

    public WidgetActionHandler(String tag) {
    }

    public static WidgetActionHandler create(Context context) {
        // A true result from Utils.isApi21 selects WidgetActionHandlerApi21; otherwise
        // WidgetActionHandlerApi15 is used.
        return Utils.isApi21(context) ? new WidgetActionHandlerApi21() : new WidgetActionHandlerApi15();
    }

    /**
     * Double-checked lazy init: the unlocked null test keeps later calls lock-free, and the second
     * test inside the lock stops two threads from each building an updater. The updater is given
     * the stat instance, created first by getStat under the same lock.
     */
    public final WidgetUpdater getUpdater() {
        if (updater == null) {
            synchronized (lock) {
                if (updater == null) {
                    updater = new WidgetUpdater(getStat(), SearchLibInternalCommon.getWidgetFeaturesConfig());
                }
            }
        }
        return updater;
    }

    /**
     * Same double-checked pattern as getUpdater. The stat is built from the common metrica logger
     * and widget feature config, so every metrics event in this class goes through that one
     * logger.
     */
    public final WidgetStat getStat() {
        if (stat == null) {
            synchronized (lock) {
                if (stat == null) {
                    stat = new WidgetStat(SearchLibInternalCommon.getMetricaLogger(), SearchLibInternalCommon.getWidgetFeaturesConfig());
                }
            }
        }
        return stat;
    }

    /**
     * Returns true only for a recognised action that passed its extra checks and started work; a
     * null or unknown action returns false. The return value also decides whether
     * postActionRunnable runs at once or is queued behind the work this call queued.
     */
    public boolean handleAction(final Context context, final Intent intent, final Runnable postActionRunnable) {
        boolean handled = false;
        // With a null action no branch runs, so handled stays false and any postActionRunnable
        // runs on the calling thread.
        if (intent.getAction() != null) {
            Log.d("handleAction: " + intent);
            switch (intent.getAction()) {
                case "ru.yandex.searchlib.widget.UPDATE_INFORMERS_STARTED":
                    handled = true;
                    // A missing extra gives DEFAULT_ID, so no click is logged and the update below
                    // goes to all placed widgets.
                    final int appWidgetIdToInform = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, DEFAULT_ID);
                    if (appWidgetIdToInform != DEFAULT_ID) {
                        getStat().logWidgetClick(context, "update", appWidgetIdToInform, null);
                    }
                    // For example, an intent carrying ID 17 updates only {17}; an intent without
                    // an ID updates every widget that WidgetUtils reports.
                    final int[] widgetIds = appWidgetIdToInform != DEFAULT_ID ? new int[] {appWidgetIdToInform} : WidgetUtils.getAllWidgetIds(context);
                    // Schedules the cancellation action 20 s ahead. The UPDATE_INFORMERS branch
                    // cancels a pending broadcast built for this same action, so an update that
                    // arrives in time stops the cancellation from firing.
                    WidgetActionStarterHelper.startDelayed(context, "ru.yandex.searchlib.informers.INFORMERS_UPDATE_CANCELLED", CANCEL_DELAY_MS);
                    SearchLibInternalCommon.getBackgroundExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    getUpdater().sendUpdateIntent(context, widgetIds, "ru.yandex.searchlib.widget.UPDATE_INFORMERS_STARTED", null, false);
                                }
                            });
                    break;
                // Cancellation is never limited to one widget: the cancel intent is sent to every
                // placed widget, with the last flag set to true, unlike the started-notice path.
                case "ru.yandex.searchlib.widget.CANCEL_INFORMERS_UPDATE":
                    handled = true;
                    SearchLibInternalCommon.getBackgroundExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    getUpdater().sendUpdateIntent(context, WidgetUtils.getAllWidgetIds(context),
                                            "ru.yandex.searchlib.widget.CANCEL_INFORMERS_UPDATE", null, true);
                                }
                            });
                    break;
                case "ru.yandex.searchlib.widget.REQUEST_UPDATE_INFORMERS":
                    // requestUpdate returns false when no widgets are placed, so this action can
                    // end up unhandled and postActionRunnable then runs inline.
                    handled = requestUpdate(context, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, DEFAULT_ID));
                    break;
                case "ru.yandex.searchlib.widget.LOCATION_PERMISSION_GRANTED":
                    // A location permission grant is not tied to one widget, so DEFAULT_ID asks
                    // for an update of all widgets and logs no click.
                    handled = requestUpdate(context, DEFAULT_ID);
                    break;
                case "ru.yandex.searchlib.widget.UPDATE_INFORMERS":
                    handled = true;
                    // The main refresh runs on the background thread. It chooses which widgets get
                    // a full update, flags those needing full re-rendering, reports the delay
                    // since the last successful update, sends the update, and sends
                    // STOP_TROBER_SPINNING to the widgets left out.
                    SearchLibInternalCommon.getBackgroundExecutor().execute(
                            new Runnable() {
                                @Override
                                public void run() {
                                    WidgetUpdater updater = getUpdater();
                                    int[] allWidgetIds = WidgetUtils.getAllWidgetIds(context);
                                    // The element set is shared through a static field. The first
                                    // run seeds it from ELEMENT_NAMES in a LinkedHashSet, which
                                    // keeps their order, and stores it back so later runs reuse
                                    // the same set.
                                    Set<String> availableElements = WidgetExtInformersHolder.elements;
                                    if (availableElements == null) {
                                        LinkedHashSet<String> elementIds = new LinkedHashSet<>(4);
                                        Collections.addAll(elementIds, WidgetElementProviderImpl.ELEMENT_NAMES);
                                        WidgetExtInformersHolder.elements = elementIds;
                                        availableElements = elementIds;
                                    }
                                    String[] elementNames = availableElements.toArray(new String[availableElements.size()]);
                                    // Keeps the widgets that filterWidgetsWithElements accepts for
                                    // the available element names. ignoredIds holds all the
                                    // others.
                                    int[] widgetIdsToUpdate = WidgetUpdater.filterWidgetsWithElements(context, allWidgetIds, elementNames);
                                    int[] ignoredIds = ArrayUtils.difference(allWidgetIds, widgetIdsToUpdate);

                                    // Widgets rejected by the element filter can still be updated
                                    // if they show a trend: they join the update list only when
                                    // trend is enabled both globally and in that widget's trend
                                    // layout.
                                    if (!ArrayUtils.isEmpty(ignoredIds)) {
                                        TrendConfig trendConfig = SearchLibInternalCommon.getBarTrendConfig();
                                        int[] trendIdsToUpdate;
                                        if (ignoredIds.length > 0 && trendConfig.isTrendEnabled()) {
                                            trendIdsToUpdate = new int[ignoredIds.length];
                                            int count = 0;
                                            for (int widgetId : ignoredIds) {
                                                // Each widget's trend layout is built from its own
                                                // max line index, so the check follows the widget's
                                                // own line setup, not a global one.
                                                if (updater.getTrendLayout(context, WidgetPreferences.getMaxLineIndex(context, widgetId), null, widgetId).isTrendEnabled()) {
                                                    trendIdsToUpdate[count] = widgetId;
                                                    count++;
                                                }
                                            }
                                            // Trims the oversized buffer to the widgets that
                                            // matched. For example, ignored {5,7,9} with a trend
                                            // only on 7 gives {7}.
                                            trendIdsToUpdate = Arrays.copyOf(trendIdsToUpdate, count);
                                        } else {
                                            trendIdsToUpdate = new int[0];
                                        }
                                        // Appends trend widgets after the element-matched ones.
                                        // For example, {3,4} plus trend {7} gives {3,4,7}; with no
                                        // element matches the trend list is used as is.
                                        if (widgetIdsToUpdate.length == 0) {
                                            widgetIdsToUpdate = trendIdsToUpdate;
                                        } else if (trendIdsToUpdate.length != 0) {
                                            int[] mergedIds = Arrays.copyOf(widgetIdsToUpdate, widgetIdsToUpdate.length + trendIdsToUpdate.length);
                                            System.arraycopy(trendIdsToUpdate, 0, mergedIds, widgetIdsToUpdate.length, trendIdsToUpdate.length);
                                            widgetIdsToUpdate = mergedIds;
                                        }
                                    }

                                    // Set.equals compares contents regardless of order, and a
                                    // missing stored set (null) never equals, so the first run
                                    // also counts as a change. On change the new set is stored and
                                    // every widget about to be updated is flagged for full
                                    // rendering.
                                    if (!availableElements.equals(WidgetPreferences.getMigratedPrefs(context).getStringSet("stored_available_informer_ids", null))) {
                                        WidgetPreferences.getMigratedPrefs(context).edit()
                                                .putStringSet("stored_available_informer_ids", availableElements)
                                                .apply();
                                        for (int widgetId : widgetIdsToUpdate) {
                                            WidgetPreferences.saveFullRenderingNeeded(context, widgetId, true);
                                        }
                                    } else if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
                                        Map<String, ?> replacementMap = WidgetElementReplaceHelper.parseReplacements(WidgetPreferences.getMigratedPrefs(context)
                                                .getString("elements_for_replace", null));
                                        // A null or empty replacement map means nothing to check,
                                        // so no widget is flagged here.
                                        if (replacementMap != null && !replacementMap.isEmpty()) {
                                            Set<String> replaceElements = replacementMap.keySet();
                                            for (int widgetId : widgetIdsToUpdate) {
                                                int linesCount = WidgetPreferences.getMaxLineIndex(context, widgetId);
                                                // Compares each stored line string of the widget as
                                                // a whole against the replacement keys. The first
                                                // hit flags the widget and breaks, because one flag
                                                // per widget is enough.
                                                for (int i = 0; i < linesCount; i++) {
                                                    String elementsForLine = WidgetPreferences.getMigratedPrefs(context).getString(
                                                            WidgetPreferences.getPrefKey(widgetId, "enabled_elements_" + i), null);
                                                    if (replaceElements.contains(elementsForLine)) {
                                                        WidgetPreferences.saveFullRenderingNeeded(context, widgetId, true);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // With nothing to update, no delay event is reported and no
                                    // update intent is sent; all widgets then fall into the
                                    // stop-spinning set below.
                                    if (widgetIdsToUpdate.length > 0) {
                                        Long lastFullUpdateTime = null;
                                        long lastSuccessfulUpdateCompleted = WidgetPreferences.getMigratedPrefs(context)
                                                .getLong("successful_update_completed_time", 0);
                                        // A stored time of 0 means no successful update was
                                        // recorded yet, so lastFullUpdateTime stays null and the
                                        // delay event is skipped.
                                        if (lastSuccessfulUpdateCompleted > 0) {
                                            lastFullUpdateTime = lastSuccessfulUpdateCompleted;
                                        }
                                        if (lastFullUpdateTime != null) {
                                            // For example, a last success at 1000000 ms and a
                                            // current time of 1045000 ms gives a delay of 45000
                                            // ms, which is reported with the standby bucket and
                                            // power-save state.
                                            long lastFullUpdateDelay = System.currentTimeMillis() - lastFullUpdateTime;
                                            Log.d("Delay between updating and rendering: " + lastFullUpdateDelay);
                                            MetricaLogger metricaLogger = SearchLibInternalCommon.getMetricaLogger();
                                            ParamsBuilder builder = MetricaLogger.createParamsBuilder(3);
                                            Map params = builder.params;
                                            params.put("delay", lastFullUpdateDelay);
                                            params.put("bucket", DeviceUtils.getAppStandbyBucket2(context));
                                            boolean powerSaveMode;
                                            // Any failure while reading the power service, such as
                                            // a missing service, is reported as power-save off
                                            // rather than aborting the event.
                                            try {
                                                powerSaveMode = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isPowerSaveMode();
                                            } catch (Exception e) {
                                                powerSaveMode = false;
                                            }
                                            params.put("power_save_mode", powerSaveMode);
                                            metricaLogger.reportEvent("searchlib_widget_delay_before_rendering", builder);
                                        }
                                        updater.sendUpdateIntent(context, widgetIdsToUpdate, "ru.yandex.searchlib.widget.UPDATE_INFORMERS", null, true);
                                    }

                                    // Every placed widget not in the final update list receives
                                    // STOP_TROBER_SPINNING. For example, all {3,4,5,7} minus
                                    // updated {3,4,7} gives {5}.
                                    int[] stopSpinningIds = ArrayUtils.difference(allWidgetIds, widgetIdsToUpdate);
                                    if (!ArrayUtils.isEmpty(stopSpinningIds)) {
                                        updater.sendUpdateIntent(context, stopSpinningIds, "ru.yandex.searchlib.widget.STOP_TROBER_SPINNING", null, false);
                                    }
                                }
                            });

                    WidgetActionStarterProvider.getActionStarter(context);
                    // Runs on the calling thread right away, not in the queued task. It rebuilds
                    // the same action, receiver class and request code 0 so that the PendingIntent
                    // matches the pending cancellation broadcast, which the AlarmManager can then
                    // cancel.
                    Intent cancelIntent = new Intent("ru.yandex.searchlib.informers.INFORMERS_UPDATE_CANCELLED");
                    ((AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE))
                            .cancel(PendingIntent.getBroadcast(context, 0,
                                    new Intent(cancelIntent).setClass(context, WidgetExtEventsReceiver.class),
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                    break;
                case "ru.yandex.searchlib.widget.UPDATE_SPECIFIC_INFORMERS":
                    // Without extras nothing is queued and handled stays false.
                    final Bundle extras = intent.getExtras();
                    if (extras != null) {
                        handled = true;
                        SearchLibInternalCommon.getBackgroundExecutor().execute(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        WidgetUpdater updater = getUpdater();
                                        // A null or empty element list sends nothing, even though
                                        // the action already counts as handled.
                                        String[] elementsToUpdate = extras.getStringArray("elementsToUpdate");
                                        if (elementsToUpdate != null && elementsToUpdate.length > 0) {
                                            // Absent or null IDs become an empty array so the
                                            // filter always gets a non-null input. Only the
                                            // widgets named in the intent are candidates; this
                                            // path never falls back to all widgets.
                                            int[] widgetIds = extras.containsKey(AppWidgetManager.EXTRA_APPWIDGET_IDS) ?
                                                    extras.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS) : null;
                                            if (widgetIds == null) {
                                                widgetIds = new int[0];
                                            }
                                            widgetIds = WidgetUpdater.filterWidgetsWithElements(context, widgetIds, elementsToUpdate);
                                            if (widgetIds.length > 0) {
                                                // The original extras, including elementsToUpdate,
                                                // are sent on with the update intent.
                                                updater.sendUpdateIntent(context, widgetIds, "ru.yandex.searchlib.widget.UPDATE_SPECIFIC_INFORMERS", extras, true);
                                            }
                                        }
                                    }
                                });
                    }
                    break;
                case "ru.yandex.searchlib.widget.UPDATE_TIME":
                    handled = true;
                    SearchLibInternalCommon.getBackgroundExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            WidgetUpdater updater = getUpdater();
                            int[] allWidgetIds = WidgetUtils.getAllWidgetIds(context);
                            // Limits the time refresh to widgets that contain the "Time" element;
                            // if none do, nothing is sent.
                            final String[] elements = {"Time"};
                            allWidgetIds = WidgetUpdater.filterWidgetsWithElements(context, allWidgetIds, elements);
                            if (allWidgetIds.length > 0) {
                                updater.sendUpdateIntent(context, allWidgetIds, "ru.yandex.searchlib.widget.UPDATE_TIME", null, true);
                            }
                        }
                    });
                    break;
                case "ru.yandex.searchlib.widget.UPDATE_BATTERY":
                    handled = true;
                    SearchLibInternalCommon.getBackgroundExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            WidgetUpdater updater = getUpdater();
                            int[] allWidgetIds = WidgetUtils.getAllWidgetIds(context);
                            // Same pattern as the time update, limited to widgets with the
                            // "Battery" element.
                            final String[] elements = {"Battery"};
                            allWidgetIds = WidgetUpdater.filterWidgetsWithElements(context, allWidgetIds, elements);
                            if (allWidgetIds.length > 0) {
                                updater.sendUpdateIntent(context, allWidgetIds, "ru.yandex.searchlib.widget.UPDATE_BATTERY", null, true);
                            }
                        }
                    });
                    break;
                case "ru.yandex.searchlib.widget.LINES_CHANGED":
                    // A line change needs a concrete widget ID. Without one the branch breaks and
                    // handled stays false, so nothing is refreshed or logged.
                    final int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, DEFAULT_ID);
                    if (appWidgetId == DEFAULT_ID) {
                        break;
                    }
                    // Informers are refreshed first, then the new row layout is reported through
                    // sendRowsChanged.
                    SearchLibInternalCommon.updateInformers();
                    WidgetSettingsImpl settings = new WidgetSettingsImpl(appWidgetId);
                    sendRowsChanged(context, settings, appWidgetId);
                    handled = true;
                    break;
                case "ru.yandex.searchlib.widget.PREFS_CHANGED":
                    // As with LINES_CHANGED, an intent without a widget ID leaves handled false
                    // and skips all the work below, including the re-render.
                    final int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, DEFAULT_ID);
                    if (widgetId == DEFAULT_ID) {
                        break;
                    }
                    // Metrics and the informer refresh happen only when a non-empty changedPrefs
                    // list is present. The re-render further down runs for any concrete widget ID.
                    if (intent.hasExtra("changedPrefs")) {
                        List<String> changedPrefs = intent.getStringArrayListExtra("changedPrefs");
                        if (!changedPrefs.isEmpty()) {
                            WidgetSettingsImpl changedSettings = new WidgetSettingsImpl(widgetId);

                            // For ELEMENTS, the changed line (default 0) has its current elements
                            // reported as one comma-joined string. For example, ["Weather","Time"]
                            // becomes "Weather,Time".
                            if (changedPrefs.contains("ELEMENTS")) {
                                int changedLine = intent.getIntExtra("elementsLineNumber", 0);
                                WidgetStat stat = getStat();
                                WidgetUtils.getInfoProvider(context, widgetId);
                                List<String> lineElements = WidgetPreferences.getElementsForLine(context, changedLine, widgetId);
                                MetricaLogger metricaLogger = stat.logger;
                                ParamsBuilder builder = MetricaLogger.createParamsBuilder(3);
                                Map params = builder.params;
                                params.put("informers", TextUtils.join(",", lineElements));
                                params.put("widgetProvider", "WidgetExt");
                                stat.getWidgetDesign(WidgetExt.class);
                                params.put("widgetDesign", "default");
                                metricaLogger.reportEvent("searchlib_widget_informers_changed", builder);
                            }

                            if (changedPrefs.contains("LINES")) {
                                sendRowsChanged(context, changedSettings, widgetId);
                            }

                            // Marks stored informer data invalid before the last-update reset and
                            // refresh at the end of this block.
                            if (changedPrefs.contains("REGION")) {
                                SearchLibInternalCommon.getLocalPreferencesHelper().getMigratedPreferences()
                                        .informersDataPreferences.setDataInvalid(true);
                            }
                            WidgetStat stat = getStat();
                            WidgetUtils.getInfoProvider(context, widgetId);
                            // Each changed pref produces its own settings_changed event with the
                            // pref's current value. Prefs not listed below, including ELEMENTS and
                            // LINES, are only debug-logged in this loop.
                            for (String changedPref : changedPrefs) {
                                String trackingParam, trackingValue = null;
                                switch (changedPref) {
                                    case "SEARCHLINE":
                                        trackingParam = "searchline";
                                        trackingValue = Boolean.toString(WidgetPreferences.isSearchLineEnabled(context, changedSettings.getWidgetId()));
                                        break;
                                    case "PERSONAL_COLLECTIONS":
                                        trackingParam = "personal_collections";
                                        trackingValue = Boolean.toString(WidgetPreferences.getMigratedPrefs(context)
                                                .getBoolean(WidgetPreferences.getPrefKey(changedSettings.getWidgetId(), "personal_collections_enabled"), true));
                                        break;
                                    case "REGION":
                                        trackingParam = "region";
                                        // A null region is reported as autodetect. Because
                                        // org.json drops a key when it is put with a null value,
                                        // that case serialises as {"isAutodetect":true}, while
                                        // region 2 gives {"isAutodetect":false,"id":2}.
                                        RegionImpl region = RegionPreferences.loadRegion(context);
                                        try {
                                            trackingValue = new JSONObject()
                                                    .put("isAutodetect", region == null)
                                                    .put("id", region == null ? null : region.getId())
                                                    .toString();
                                        } catch (JSONException e) {
                                            // If JSON building fails, the event is still sent,
                                            // with an empty value.
                                            trackingValue = "";
                                        }
                                        break;
                                    case "TRANSPARENCY":
                                        trackingParam = "transparency";
                                        trackingValue = Integer.toString(WidgetPreferences.getTransparency(context, changedSettings.getWidgetId()));
                                        break;
                                    case "TREND":
                                        trackingParam = "trend";
                                        trackingValue = Boolean.toString(changedSettings.isTrendEnabled(context));
                                        break;
                                    default:
                                        trackingParam = null;
                                }
                                if (trackingParam != null) {
                                    MetricaLogger metricaLogger = stat.logger;
                                    ParamsBuilder builder = MetricaLogger.createParamsBuilder(4);
                                    Map params = builder.params;
                                    params.put("changed", trackingParam);
                                    params.put("value", trackingValue);
                                    params.put("widgetProvider", "WidgetExt");
                                    stat.getWidgetDesign(WidgetExt.class);
                                    params.put("widgetDesign", "default");
                                    metricaLogger.reportEvent("searchlib_widget_settings_changed", builder);
                                } else {
                                    Log.d("Some other pref changed");
                                }
                            }

                            // The last-update mark is reset before updateInformers is called, so
                            // the refresh happens in that order.
                            SearchLibInternalCommon.getLocalPreferencesHelper().getMigratedPreferences()
                                    .informersDataPreferences.resetLastUpdate();
                            SearchLibInternalCommon.updateInformers();
                        }
                    }

                    // The single changed widget is re-rendered in two passes: first each layout is
                    // created and rendered, then informer data is prepared once and shared by
                    // every widget's update and completion.
                    final int[] changedWidgetIds = new int[] {widgetId};
                    SearchLibInternalCommon.getBackgroundExecutor().execute(
                            new Runnable() {
                                @Override
                                public void run() {
                                    WidgetUpdater updater = getUpdater();
                                    if (changedWidgetIds.length > 0) {
                                        int count = changedWidgetIds.length;
                                        WidgetElementsLayout[] layouts = new WidgetElementsLayout[count];
                                        for (int i = 0; i < count; i++) {
                                            int id = changedWidgetIds[i];
                                            // Layout height comes from the widget's own stored
                                            // height, so the rows shown match its current size.
                                            WidgetElementsExpandingLayout layout = updater.createLayout(context, id, WidgetUpdater.getWidgetHeight(context, id));
                                            layouts[i] = layout;
                                            WidgetUpdater.renderWidget(context, id, layout, false);
                                        }
                                        InformersUpdater informersUpdater = SearchLibInternalCommon.getInformersUpdater();
                                        // prepare must come before get, which returns the data map
                                        // passed to every updateWidget call in the loop below.
                                        informersUpdater.prepare(context);
                                        Map informersData = informersUpdater.get();
                                        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                                        for (int i = 0; i < count; i++) {
                                            updater.updateWidget(context, changedWidgetIds[i], widgetManager, layouts[i], informersData, false);
                                            updater.completeWidgetUpdate(context, changedWidgetIds[i], layouts[i]);
                                        }
                                    }
                                }
                            });
                    handled = true;
                    break;
                case "ru.yandex.searchlib.widget.APPWIDGET_UPDATE_OPTIONS":
                    // Both the widget ID and the options bundle are required; otherwise the action
                    // stays unhandled.
                    if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID) &&
                            intent.hasExtra("widgetOptions")) {
                        handled = true;
                        final int appWidgetId1 = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, DEFAULT_ID);
                        final Bundle widgetOptions = intent.getBundleExtra("widgetOptions");
                        SearchLibInternalCommon.getBackgroundExecutor().execute(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        WidgetUpdater updater = getUpdater();
                                        // Reads the size stored by the previous options change
                                        // before overwriting it. A value of -1 means none was
                                        // stored, and that forces both height and width to count
                                        // as changed.
                                        int oldMinHeight = WidgetPreferences.getMigratedPrefs(context)
                                                .getInt(WidgetPreferences.getPrefKey(appWidgetId1, "max_height"), -1);
                                        int oldMinWidth = WidgetPreferences.getMigratedPrefs(context)
                                                .getInt(WidgetPreferences.getPrefKey(appWidgetId1, "max_width"), -1);

                                        Point sizeFromOptions = WidgetUtils.getSizeFromOptions(context, widgetOptions);
                                        // The new size from the options is saved at once, so the
                                        // next options change compares against it. The old values
                                        // survive only in the locals above.
                                        WidgetPreferences.getMigratedPrefs(context).edit().putInt(WidgetPreferences.getPrefKey(appWidgetId1, "max_width"), sizeFromOptions.x).apply();
                                        WidgetPreferences.getMigratedPrefs(context).edit().putInt(WidgetPreferences.getPrefKey(appWidgetId1, "max_height"), sizeFromOptions.y).apply();

                                        WidgetInfoProvider infoProvider = WidgetUtils.getInfoProvider(context, appWidgetId1);
                                        // Provider settings are applied to the updater before row
                                        // counts are worked out, so both counts use the same
                                        // settings.
                                        WidgetUtils.applyProviderSettings(infoProvider, updater.settings);
                                        int oldRowCount = WidgetUtils.getRowsCount(context, oldMinHeight, 2, 4, 1, false);
                                        int newRowCount = WidgetUtils.getRowsCount(context, sizeFromOptions.y, 2, 4, 1, false);

                                        // Height counts as changed only when the row count
                                        // differs, not the raw pixel height. For example, 200 and
                                        // 210 that map to the same row count cause no re-render
                                        // unless nothing was stored before.
                                        boolean heightChanged = oldRowCount != newRowCount || oldMinHeight == -1;
                                        // Width is compared exactly, so any pixel change in width
                                        // triggers the update and the size event.
                                        boolean widthChanged = oldMinWidth != sizeFromOptions.x || oldMinWidth == -1;

                                        if (heightChanged || widthChanged) {
                                            WidgetElementsExpandingLayout layout = updater.createLayout(context, appWidgetId1, sizeFromOptions.y);

                                            // Full rendering happens only when rows changed. A
                                            // width-only change skips renderWidget but still
                                            // updates the widget with fresh informer data and
                                            // reports the size event.
                                            if (heightChanged) {
                                                WidgetUpdater.renderWidget(context, appWidgetId1, layout, true);
                                            }

                                            // The last-update mark is reset before the informer
                                            // data is prepared and pushed into the resized layout.
                                            SearchLibInternalCommon.getLocalPreferencesHelper().getMigratedPreferences()
                                                    .informersDataPreferences.resetLastUpdate();
                                            InformersUpdater informersHolder = SearchLibInternalCommon.getInformersUpdater();
                                            informersHolder.prepare(context);

                                            updater.updateWidget(context, appWidgetId1, AppWidgetManager.getInstance(context), layout, informersHolder.get(), true);

                                            WidgetStat widgetStat = updater.stat;
                                            MetricaLogger metricaLogger = widgetStat.logger;
                                            ParamsBuilder builder = MetricaLogger.createParamsBuilder(4);
                                            Map params = builder.params;
                                            params.put("rows", newRowCount);
                                            // Size is reported as width x height from the options,
                                            // for example "320x180", along with the new row count.
                                            params.put("size", sizeFromOptions.x + "x" + sizeFromOptions.y);
                                            params.put("widgetProvider", "WidgetExt");
                                            widgetStat.getWidgetDesign(WidgetExt.class);
                                            params.put("widgetDesign", "default");
                                            metricaLogger.reportEvent("searchlib_widget_size_changed", builder);
                                        }
                                    }
                                });
                    }
                    break;
                case "ru.yandex.searchlib.widget.APPWIDGET_UPDATE":
                    // IDs come from the EXTRA_APPWIDGET_IDS extra only. Missing extras or a null
                    // array give an empty list, and then nothing is handled.
                    Bundle updateExtras = intent.getExtras();
                    int[] appWidgetIds;
                    if (updateExtras != null) {
                        appWidgetIds = updateExtras.containsKey(AppWidgetManager.EXTRA_APPWIDGET_IDS) ?
                                updateExtras.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS) : null;
                        if (appWidgetIds == null) {
                            appWidgetIds = new int[0];
                        }
                    } else {
                        appWidgetIds = new int[0];
                    }
                    final int[] updatedWidgetIds = appWidgetIds;
                    if (updatedWidgetIds.length > 0) {
                        InformersDataPreferences informersDataPreferences = SearchLibInternalCommon.getLocalPreferencesHelper()
                                .getMigratedPreferences().informersDataPreferences;
                        // A stored last-update time of 0 or less triggers refreshInformers;
                        // otherwise only the last-update mark is reset.
                        long lastUpdate = informersDataPreferences.preferences.getLong("yandex_bar_last_update", 0L);
                        if (lastUpdate <= 0L) {
                            SearchLibInternalCommon.refreshInformers();
                        } else {
                            informersDataPreferences.resetLastUpdate();
                        }
                        // Two tasks are queued in order: the first prunes unavailable elements
                        // from each widget's stored lines, and the second renders and updates the
                        // widgets.
                        SearchLibInternalCommon.getBackgroundExecutor().execute(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // Drops elements that are no longer available from the widgets' lines
                                        List<String> availableElementIds = new WidgetElementProviderImpl(context, Collections.emptyMap(),
                                                SearchLibInternalCommon.getExtraComponents(), false).getElementIds();
                                        for (int updatedWidgetId : updatedWidgetIds) {
                                            WidgetUtils.getInfoProvider(context, updatedWidgetId);
                                            List<List<String>> lines = new ArrayList<>(3);
                                            boolean changed = false;
                                            for (int line = 0; line < 3; line++) {
                                                List<String> lineElements = new ArrayList<>(WidgetPreferences.getElementsForLine(context, line, updatedWidgetId));
                                                // retainAll returns true when it removed anything,
                                                // so changed is set only if an element actually
                                                // disappeared.
                                                if (lineElements.retainAll(availableElementIds)) {
                                                    changed = true;
                                                }
                                                // Lines left empty are dropped, so later lines move
                                                // up. For example, [A],[X],[B] with X gone becomes
                                                // [A],[B].
                                                if (!lineElements.isEmpty()) {
                                                    lines.add(lineElements);
                                                }
                                            }
                                            if (changed) {
                                                // All three slots are rewritten, and those past the
                                                // remaining lines are saved empty. In the example
                                                // above, slot 0 holds [A], slot 1 holds [B] and slot
                                                // 2 is empty.
                                                for (int line = 0; line < 3; line++) {
                                                    WidgetPreferences.saveEnabledElements(context,
                                                            line < lines.size() ? lines.get(line) : Collections.<String>emptyList(),
                                                            line, updatedWidgetId);
                                                }
                                                // The saved count is lines.size() + 1, so two
                                                // remaining lines store 3.
                                                WidgetPreferences.saveLinesCount(context, updatedWidgetId, lines.size() + 1);
                                            }
                                        }
                                    }
                                });
                        SearchLibInternalCommon.getBackgroundExecutor().execute(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        WidgetUpdater updater = getUpdater();
                                        // Uses the same two-pass order as the PREFS_CHANGED
                                        // render: create and render every layout, fetch informer
                                        // data once, then update and complete each widget with it.
                                        if (updatedWidgetIds.length > 0) {
                                            int count = updatedWidgetIds.length;
                                            WidgetElementsLayout[] layouts = new WidgetElementsLayout[count];
                                            for (int i = 0; i < count; i++) {
                                                int id = updatedWidgetIds[i];
                                                WidgetElementsExpandingLayout layout = updater.createLayout(context, id, WidgetUpdater.getWidgetHeight(context, id));
                                                layouts[i] = layout;
                                                WidgetUpdater.renderWidget(context, id, layout, false);
                                            }
                                            InformersUpdater informersUpdater = SearchLibInternalCommon.getInformersUpdater();
                                            informersUpdater.prepare(context);
                                            Map informersData = informersUpdater.get();
                                            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                                            for (int i = 0; i < count; i++) {
                                                updater.updateWidget(context, updatedWidgetIds[i], widgetManager, layouts[i], informersData, false);
                                                updater.completeWidgetUpdate(context, updatedWidgetIds[i], layouts[i]);
                                            }
                                        }
                                    }
                                });
                        handled = true;
                    }
                    break;
            }
        }

        // An unhandled action runs the follow-up inline. A handled one queues it on the background
        // executor behind the tasks queued above.
        if (postActionRunnable != null) {
            if (!handled) {
                postActionRunnable.run();
            } else {
                // If some widget actions are handled, need to post this action handle,
                // so it'll be executed after them (because all of them are also posted
                // to SL background thread)
                SearchLibInternalCommon.getBackgroundExecutor().execute(postActionRunnable);
            }
        }

        return handled;
    }

    /**
     * Reports a rows_changed event for the widget. Each stored line up to the max line index adds
     * "informers" to the list, so three lines give "informers,informers,informers".
     */
    public final void sendRowsChanged(Context context, WidgetSettingsImpl settings, int widgetId) {
        WidgetStat stat = getStat();
        int prefLines = WidgetPreferences.getMaxLineIndex(context, widgetId);
        WidgetUtils.getInfoProvider(context, widgetId);
        WidgetElementProviderImpl elementProvider = new WidgetElementProviderImpl(context, Collections.emptyMap(),
                SearchLibInternalCommon.getExtraComponents(), -1, -1, false);
        List<String> rows = new ArrayList<>(prefLines);
        for (int line = 0; line < prefLines; line++) {
            // Lines are read using the ID from settings, while the line count uses the widgetId
            // argument. Callers here pass matching values.
            List<String> lineElements = WidgetPreferences.getElementsForLine(context, line, settings.getWidgetId());
            if (lineElements.size() == 1) {
                elementProvider.getElement(lineElements.get(0));
            }
            rows.add("informers");
        }
        MetricaLogger metricaLogger = stat.logger;
        ParamsBuilder builder = MetricaLogger.createParamsBuilder(3);
        Map params = builder.params;
        params.put("rows", TextUtils.join(",", rows));
        params.put("widgetProvider", "WidgetExt");
        stat.getWidgetDesign(WidgetExt.class);
        params.put("widgetDesign", "default");
        metricaLogger.reportEvent("searchlib_widget_rows_changed", builder);
    }

    /**
     * Logs an update click only for a concrete widget and targets either that widget or all placed
     * ones. Returns false without refreshing when no widget is placed. Unlike
     * UPDATE_INFORMERS_STARTED, it starts no delayed cancellation.
     */
    public final boolean requestUpdate(final Context context, int appWidgetId) {
        if (appWidgetId != DEFAULT_ID) {
            getStat().logWidgetClick(context, "update", appWidgetId, null);
        }
        final int[] widgetIds = appWidgetId != DEFAULT_ID ? new int[] {appWidgetId} : WidgetUtils.getAllWidgetIds(context);
        if (widgetIds.length == 0) {
            // No more widgets left!
            Log.d("No widgets placed");
            return false;
        }
        // Informers are refreshed on the calling thread before the started notice is queued for
        // the widgets.
        SearchLibInternalCommon.refreshInformers();
        SearchLibInternalCommon.getBackgroundExecutor().execute(
                new Runnable() {
                    @Override
                    public void run() {
                        getUpdater().sendUpdateIntent(context, widgetIds,
                                "ru.yandex.searchlib.widget.UPDATE_INFORMERS_STARTED", null, false);
                    }
                });
        return true;
    }
}
