/*
 * Decides on a background thread whether the search notification should run. It tears the
 * notification down if the bar is disabled, and it throttles forced calls through a shared static
 * timestamp. It then branches on the clid manager's compatibility state: tear down, wait for
 * readiness and retry, or check unsynced clids and clid ownership before starting the platform
 * starter on the UI thread. Each path that decides against showing calls updateNotificationState.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.ClidService;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.util.Utils;

final class NotificationStarterRunnable implements Runnable {

    /**
     * Length of the window after a run during which forced runs are dropped.
     */
    public static final long minIntervalMillis = TimeUnit.MINUTES.toMillis(15);

    @SuppressWarnings("UnusedDeclaration")
    private static final long requestInfoIntervalMillis = TimeUnit.DAYS.toMillis(1);

    public final Context context;
    public final NotificationStarter.Params params;
    public final ClidManager clidManager;
    public final ActiveBarAppChecker activeBarAppChecker;
    public final boolean force;

    /**
     * Earliest time at which a forced run may proceed. All instances share it, and each run that
     * passes the check rewrites it.
     */
    public static long lastRunMillis;

    public NotificationStarterRunnable(final Context context,
                                       final NotificationStarter.Params params,
                                       final ClidManager clidManager,
                                       final ActiveBarAppChecker activeBarAppChecker,
                                       final boolean force) {
        // Keeps the application context, so the runnable holds no shorter-lived context.
        this.context = context.getApplicationContext();
        this.params = params;
        this.clidManager = clidManager;
        this.activeBarAppChecker = activeBarAppChecker;
        this.force = force;
    }

    @Override
    public void run() {
        try {
            if (!SearchLibInternalCommon.isBarEnabled()) {
                NotificationStarterHelper.updateNotificationState(context);
                return;
            }

            String packageName = context.getPackageName();

            final long currentTime = System.currentTimeMillis();
            // Only forced runs are throttled; normal runs always proceed and push the window
            // forward. Example: a run at T sets the limit to T+15 min, so a forced run at T+5 min
            // returns here, while one at T+20 min continues.
            if (this.force && currentTime < lastRunMillis) {
                return;
            }
            lastRunMillis = currentTime + minIntervalMillis;

            int compatibilityState = clidManager.getCompatibilityState();

            // Any state other than -1, 0 or 1 falls through with no action.
            switch (compatibilityState) {
                case -1: {
                    NotificationStarterHelper.updateNotificationState(context);
                    return;
                }
                case 0: {
                    // retry once the clid manager reports it is ready
                    NotificationStarterHelper.updateNotificationState(context);
                    // Once the clid manager is ready, the listener calls startNotification again
                    // with the same params, not forced.
                    clidManager.readyStateListeners.add(new ClidManagerReadyStateListener(context, params));
                    ClidService.requestUpdate(context.getApplicationContext());
                    return;
                }
                case 1: {
                    if (NotificationStarterHelper.hasUnsyncedClids(context)) {
                        NotificationStarterHelper.updateNotificationState(context);
                        return;
                    }

                    final LocalPreferences helper =
                            SearchLibInternalCommon.getLocalPreferencesHelper().getMigratedPreferences();
                    // The flag defaults to true, so preferences are initialised on the first run;
                    // clearing it afterwards means this happens only once.
                    if (helper.sharedPreferences.getBoolean("key_first_time_notification_preferences_sync", true)) {
                        SearchLibInternalCommon.initPreferences();
                        helper.clearFirstTimeSync();
                    }

                    // Starts only when this package matches the active clid, and the starter is
                    // called on the UI thread.
                    if (activeBarAppChecker.matchesClid(packageName)) {
                        final NotificationStarter starter = SearchLibInternalCommon.getNotificationStarter();
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                starter.start(context, params);
                            }
                        });
                    } else {
                        NotificationStarterHelper.updateNotificationState(context);
                    }
                }
            }
        } catch (InterruptedException e) {
            // An interruption ends the run after it is logged.
            SearchLibInternalCommon.logException(e);
        }
    }

    /**
     * One-shot listener: onReady unregisters itself before restarting, so a later ready signal
     * does not restart a second time.
     */
    public static final class ClidManagerReadyStateListener implements ClidManager.OnReadyStateListener {

        public final Context context;
        public final NotificationStarter.Params params;

        public ClidManagerReadyStateListener(final Context context,
                                             final NotificationStarter.Params params) {
            this.context = context;
            this.params = params;
        }

        @Override
        public void onReady() {
            SearchLibInternalCommon.getClidManager().readyStateListeners.remove(this);
            NotificationStarterHelper.startNotification(context, params, false);
        }
    }
}
