/*
 * Reacts to widget lifecycle events by updating preferences, statistics and scheduled work. Redraw
 * requests (update, options change, package replacement) all go through sendWidgetUpdate, which
 * hands an APPWIDGET_UPDATE action to the shared action starter. Enabling records a per-provider
 * flag, so the enable statistic and the delayed standby-bucket action happen once per provider.
 * Disabling clears that flag and cancels the starter's work.
 */
package ru.yandex.searchlib.widget.ext.compat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.stat.WidgetStat;
import ru.yandex.searchlib.util.ApplicationUtils;
import ru.yandex.searchlib.util.DeviceUtils;
import ru.yandex.searchlib.widget.ext.NextAlarmReceiver;
import ru.yandex.searchlib.widget.ext.WidgetPreferences;
import ru.yandex.searchlib.widget.ext.WidgetUtils;

public abstract class WidgetExtEventsHandler {
    public static final int DEFAULT_MODE = Context.MODE_PRIVATE;
    /**
     * Twenty seconds, or 20000 ms: the delay before the standby-bucket action after a first
     * enable.
     */
    public static final long DELAY_MILLIS = TimeUnit.SECONDS.toMillis(20);


    /**
     * Goes through getActionStarter. On job-scheduler devices this reaches WidgetActionHandler
     * directly; elsewhere it reaches WidgetService. No callback is passed.
     */
    public static void sendWidgetUpdate(Context context, int[] appWidgetIds) {
        Intent actionUpdate = new Intent("ru.yandex.searchlib.widget.APPWIDGET_UPDATE")
                .putExtra("appWidgetIds", appWidgetIds);

        WidgetActionStarter starter = WidgetActionStarterProvider.getActionStarter(context);
        starter.start(context, actionUpdate, null);
    }

    public void onWidgetEnabled(Context context, Class providerClass) {
        // The block below runs once per provider, until onWidgetDisabled removes the key; repeated
        // enable events only re-enable NextAlarmReceiver.
        if (!WidgetPreferences.getMigratedPrefs(context)
                .getBoolean(WidgetPreferences.getProviderEnabledKey(providerClass), false)) {
            WidgetPreferences
                    .getMigratedPrefs(context)
                    .edit()
                    .putBoolean(WidgetPreferences.getProviderEnabledKey(providerClass), true)
                    .apply();

            // The delayed standby-bucket action is scheduled only when the bucket value is above
            // 10.
            if (DeviceUtils.getAppStandbyBucket2(context) > 10) {
                WidgetActionStarterHelper.scheduleActionDelayed(
                        context,
                        "ru.yandex.searchlib.widget.UPDATE_STANDBY_BUCKET",
                        DELAY_MILLIS
                );
            }

            new WidgetStat(SearchLibInternalCommon.getMetricaLogger(),
                    SearchLibInternalCommon.getWidgetFeaturesConfig())
                    .logWidgetEnable(true, providerClass);
        }

        ApplicationUtils.setComponentEnabled(context, NextAlarmReceiver.class, true);
    }

    public void onWidgetUpdate(Context context, int[] appWidgetIds) {
        sendWidgetUpdate(context, appWidgetIds);
    }

    public void onWidgetDisabled(Context context, Class providerClass) {
        new WidgetStat(SearchLibInternalCommon.getMetricaLogger(),
                SearchLibInternalCommon.getWidgetFeaturesConfig())
                .logWidgetEnable(false, providerClass);

        ApplicationUtils.setComponentEnabled(context, NextAlarmReceiver.class, false);

        // Removing the flag lets the next onWidgetEnabled count as a first enable again.
        WidgetPreferences.getMigratedPrefs(context.getApplicationContext())
                .edit()
                .remove(WidgetPreferences.getProviderEnabledKey(providerClass))
                .apply();

        SearchLibInternalCommon.updateInformersState();

        WidgetActionStarterProvider.getActionStarter(context).cancelAll(context);
    }

    public void onWidgetOptionsChanged(Context context, int[] appWidgetIds) {
        sendWidgetUpdate(context, appWidgetIds);
    }

    /** After an app update the widgets are drawn anew. */
    public void onPackageReplaced(Context context, int[] appWidgetIds) {
        sendWidgetUpdate(context, appWidgetIds);
    }

    /**
     * Clears each deleted widget's settings: the first seven default keys and enabled_elements_0
     * to enabled_elements_3, through one editor applied per widget. defaultKeys must hold at least
     * seven entries. An empty array removes nothing.
     */
    public void onWidgetsDeleted(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            SharedPreferences.Editor editor = WidgetPreferences.getMigratedPrefs(context).edit();
            String[] keys = WidgetPreferences.defaultKeys;
            for (int i = 0; i < 7; i++) {
                editor.remove(WidgetPreferences.getPrefKey(appWidgetId, keys[i]));
            }

            WidgetUtils.getWidgetInfo(context, appWidgetId);
            for (int i = 0; i < 4; i++) {
                editor.remove(WidgetPreferences.getPrefKey(appWidgetId, "enabled_elements_" + i));
            }
            editor.apply();
        }
    }
}
