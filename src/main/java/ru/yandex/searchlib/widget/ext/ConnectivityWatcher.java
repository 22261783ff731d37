/*
 * Listens for connectivity changes only while the screen is on, registering its receiver on
 * screen-on and removing it on screen-off. When a change arrives, the network type is checked on
 * the background executor. If the active network is Wi-Fi, an informers update intent is started
 * through the widget service's action starter. A volatile flag and a lock guard the registration
 * state, so repeated screen events register or unregister the receiver once.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.NetworkUtil;

class ConnectivityWatcher implements ScreenWatcher.ScreenStateChangeListener {

    public static final IntentFilter connectivityFilter = new IntentFilter();

    static {
        //noinspection deprecation
        connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    public final Object lock = new Object();

    /**
     * Not final and may be null; the receiver copies it to a local before use, so a concurrent
     * change cannot slip between the null check and the call.
     */
    public WidgetService widgetService;
    public volatile boolean registered = false;
    public final BroadcastReceiver receiver;

    public ConnectivityWatcher(final WidgetService widgetService) {
        this.widgetService = widgetService;
        receiver = new ConnectivityReceiver();
    }

    @Override
    public final void onScreenStateChanged(final Context context, final boolean screenOn) {
        if (screenOn) {
            int logLevel = Log.level;
            // Checked once without the lock and again inside it, so two concurrent screen-on
            // events register the receiver only once.
            if (!registered) {
                synchronized (lock) {
                    if (!registered) {
                        // Registers on the application context, and unregister uses the same, so
                        // both calls act on one registration whatever context is passed in.
                        context.getApplicationContext().registerReceiver(receiver, connectivityFilter);
                        registered = true;
                    }
                }
            }
        } else {
            int logLevel = Log.level;
            unregister(context);
        }
    }

    /**
     * Does nothing when not registered, so calling it twice, or before any screen-on, has no
     * effect.
     */
    public final void unregister(final Context context) {
        if (registered) {
            synchronized (lock) {
                if (registered) {
                    context.getApplicationContext().unregisterReceiver(receiver);
                    int logLevel = Log.level;
                    registered = false;
                }
            }
        }
    }

    public class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            SearchLibInternalCommon.logIntent(intent);
            if (intent == null) {
                return;
            }
            final String action = intent.getAction();
            "onReceive: ".concat(String.valueOf(action));
            int logLevel = Log.level;
            //noinspection deprecation
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // goAsync keeps the broadcast alive while the check runs off the main thread. The
                // finally block finishes it on every path, including a SecurityException from
                // reading network state.
                final PendingResult pendingResult = goAsync();
                SearchLibInternalCommon.getBackgroundExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final int activeNetworkType = NetworkUtil.getActiveNetworkType(context);
                            if (activeNetworkType == ConnectivityManager.TYPE_WIFI) {
                                int wifiLogLevel = Log.level;
                                final WidgetService localWidgetService = widgetService;
                                if (localWidgetService != null) {
                                    localWidgetService.actionStarter.start(
                                            localWidgetService,
                                            new Intent("ru.yandex.searchlib.widget.UPDATE_INFORMERS"),
                                            null);
                                }
                            } else {
                                int noWifiLogLevel = Log.level;
                            }
                        } catch (SecurityException e) {
                            int errorLogLevel = Log.level;
                        } finally {
                            pendingResult.finish();
                        }
                    }
                });
            }
        }
    }

}
