/*
 * Base widget provider that forwards Android widget lifecycle callbacks to a
 * WidgetExtEventsHandler chosen by platform level and created on first use. Before forwarding an
 * update, it seeds per-line enabled-element preferences from the default config for widget ids not
 * yet marked initialized. Broadcasts with no action are dropped, and a package-replaced broadcast
 * is handled here instead of by the base class. Failures from other actions are swallowed. Options
 * changes are turned into an update-options intent started through the action starter.
 */
package ru.yandex.searchlib.widget.ext;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.ApplicationUtils;
import ru.yandex.searchlib.util.CollectionUtils;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchlib.widget.WidgetInfoProvider;
import ru.yandex.searchlib.widget.ext.compat.WidgetActionStarterProvider;
import ru.yandex.searchlib.widget.ext.compat.WidgetExtEventsHandler;
import ru.yandex.searchlib.widget.ext.compat.WidgetExtEventsHandlerApi15;
import ru.yandex.searchlib.widget.ext.compat.WidgetExtEventsHandlerApi21;

abstract class BaseWidgetExt extends AppWidgetProvider {

    /**
     * Lazily assigned by getEventsHandler; every lifecycle callback goes through that method
     * rather than reading this field directly.
     */
    public WidgetExtEventsHandler eventsHandler;

    public BaseWidgetExt() {
    }

    @Override
    public void onAppWidgetOptionsChanged(final Context context,
                                          final AppWidgetManager appWidgetManager,
                                          final int appWidgetId,
                                          final Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        getEventsHandler(context);
        int mode = WidgetExtEventsHandler.DEFAULT_MODE;
        // The new options bundle travels as the "widgetOptions" extra and WidgetIntentHelper
        // attaches the widget id, so whoever handles this action can tell which instance changed.
        final Intent intent = new Intent("ru.yandex.searchlib.widget.APPWIDGET_UPDATE_OPTIONS")
                .putExtra("widgetOptions", newOptions);
        WidgetIntentHelper.putWidgetId(intent, appWidgetId);
        WidgetActionStarterProvider.getActionStarter(context).start(context, intent, null);
    }

    @Override
    public void onDisabled(final Context context) {
        super.onDisabled(context);
        getEventsHandler(context).onWidgetDisabled(context, getClass());
    }

    @Override
    public void onEnabled(final Context context) {
        super.onEnabled(context);
        getEventsHandler(context).onWidgetEnabled(context, getClass());
        try {
            if (false) {
                throw (InterruptedException) null;
            }
            WidgetUtils.getInfoProvider(getClass().getName()).getClass();
            SearchLibInternalCommon.getClidManager().getEntryPointClid(
                    new AppEntryPoint("widget",
                            WidgetExt.class.getCanonicalName() + "0"),
                    2);
        } catch (InterruptedException ignored) {
        }
    }

    @Override
    public void onDeleted(final Context context, final int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        getEventsHandler(context).onWidgetsDeleted(context, appWidgetIds);
    }

    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        List<Integer> prefsIdsToProcess = null;
        // Collects only ids whose "initialized" flag is absent or false in the migrated
        // preferences. The list stays null when every id is already initialized, which skips the
        // seeding below.
        for (int i : appWidgetIds) {
            if (!WidgetPreferences.getMigratedPrefs(context).getBoolean(WidgetPreferences.getPrefKey(i, "initialized"), false)) {
                if (prefsIdsToProcess == null) {
                    prefsIdsToProcess = new ArrayList<>();
                }
                prefsIdsToProcess.add(i);
            }
        }
        if (!CollectionUtils.isEmpty(prefsIdsToProcess)) {
            final WidgetInfoProvider provider = WidgetUtils.getInfoProvider(getClass().getCanonicalName());
            for (final int i : prefsIdsToProcess) {
                // Seeding needs the default config of a WidgetExtInfoProvider; for any other
                // provider type the ids are left unseeded.
                if (!(provider instanceof WidgetExtInfoProvider)) {
                    continue;
                }
                final List groups = ((WidgetExtInfoProvider) provider).defaultConfig.lines;
                for (int internalLineIndex = 0; internalLineIndex < groups.size(); internalLineIndex++) {
                    WidgetPreferences.saveEnabledElements(context, (List) groups.get(internalLineIndex), internalLineIndex, i);
                }
            }
        }
        // Runs after seeding, so the handler is called with preferences already in place for newly
        // placed ids.
        getEventsHandler(context).onWidgetUpdate(context, appWidgetIds);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        "onReceive: ".concat(String.valueOf(action));
        int logLevel = Log.level;
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // ACTION_MY_PACKAGE_REPLACED is handled locally and not passed to AppWidgetProvider; every
        // other action goes to the base class, which dispatches to the callbacks above.
        switch (action) {
            case Intent.ACTION_MY_PACKAGE_REPLACED:
                onMyPackageReplaced(context);
                break;
            default:
                try {
                    super.onReceive(context, intent);
                } catch (final Exception e) {
                    "Error while process action ".concat(action);
                    int errorLogLevel = Log.level;
                }
                break;
        }
    }

    /**
     * Picks the Api21 handler when Utils.isApi21Supported says so, otherwise the Api15 one, and
     * keeps that instance for later calls.
     */
    public final WidgetExtEventsHandler getEventsHandler(final Context context) {
        if (eventsHandler == null) {
            int mode = WidgetExtEventsHandler.DEFAULT_MODE;
            eventsHandler = Utils.isApi21Supported(context)
                    ? new WidgetExtEventsHandlerApi21()
                    : new WidgetExtEventsHandlerApi15();
        }
        return eventsHandler;
    }

    private void onMyPackageReplaced(final Context context) {
        getEventsHandler(context).onPackageReplaced(context, WidgetUtils.getWidgetIds(context, getClass()));

        // After an app update, the events receiver is enabled exactly when at least one widget of
        // any class is placed, re-syncing its state with the current widgets.
        final boolean updateEnabled = WidgetUtils.getAllWidgetIds(context).length > 0;
        ApplicationUtils.setComponentEnabled(context, WidgetExtEventsReceiver.class, updateEnabled);
    }

}
