/*
 * Keeps the widget's action handling and network watching alive in one background service.
 * notifyPreferencesChanged packs the changed preference keys and the widget id into a
 * PREFS_CHANGED intent and hands it to the action starter. onCreate makes a ConnectivityWatcher
 * the listener of a ScreenWatcher, whose start reports the screen on straight away. onStartCommand
 * passes each intent to the action handler. onDestroy stops the screen watcher and clears the
 * connectivity watcher's reference to this service.
 */
package ru.yandex.searchlib.widget.ext;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.widget.ext.compat.WidgetActionHandler;
import ru.yandex.searchlib.widget.ext.compat.WidgetActionStarter;
import ru.yandex.searchlib.widget.ext.compat.WidgetActionStarterProvider;

/**
 * Runs the widget's actions where no JobScheduler is (WidgetActionStarterApi15 starts it), and
 * updates the informers when Wi-Fi comes back while the screen is on.
 */
public class WidgetService extends Service {

    public WidgetActionStarter actionStarter;
    public WidgetActionHandler actionHandler;
    public ConnectivityWatcher connectivityWatcher;
    public ScreenWatcher screenWatcher;

    /** Hands a settings screen's changed preferences of one widget to the widget's actions. */
    public static void notifyPreferencesChanged(final Context context, final int widgetId,
                                                final ArrayList<String> changedPrefs) {
        final Intent intent = new Intent("ru.yandex.searchlib.widget.PREFS_CHANGED")
                .putStringArrayListExtra("changedPrefs", changedPrefs);
        WidgetIntentHelper.putWidgetId(intent, widgetId);
        WidgetActionStarterProvider.getActionStarter(context).start(context, intent, null);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        actionStarter = WidgetActionStarterProvider.getActionStarter(this);
        actionHandler = WidgetActionHandler.create(this);
        connectivityWatcher = new ConnectivityWatcher(this);
        screenWatcher = new ScreenWatcher(connectivityWatcher);
        screenWatcher.start(this);
    }

    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        SearchLibInternalCommon.logIntent(intent);
        // A null intent, or an action the handler reports as not taken, stops this start;
        // stopSelf(startId) ends the service only if no later start has arrived since.
        if (intent == null || !actionHandler.handleAction(this, intent, null)) {
            stopSelf(startId);
        }
        // START_NOT_STICKY: if the process is killed, the platform does not recreate the service
        // for these starts.
        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {
        screenWatcher.stop(this);
        connectivityWatcher.widgetService = null;
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        // Not bindable: the service is only ever started.
        return null;
    }
}
