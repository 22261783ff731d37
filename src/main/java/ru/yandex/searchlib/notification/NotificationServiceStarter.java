/*
 * Decides, off the calling thread, whether the notification bar service should run, then starts or
 * stops it. Each public entry builds a service intent and calls maybeStartService, which runs
 * maybeStartServiceSync on the SearchLib executor. That method checks, in order: bar availability,
 * a 15-minute throttle for time-checked calls, the clid manager state, incompatible clidable apps,
 * rival applications and the bar preference. It ends by posting startService through
 * BackgroundRunner or by calling stopService. While the clid manager is not ready, a one-shot
 * listener re-runs the check once it is.
 */
package ru.yandex.searchlib.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.annotation.WorkerThread;

import java.util.concurrent.TimeUnit;

import ru.yandex.common.clid.ClidException;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.ClidService;
import ru.yandex.common.clid.ClidUtils;
import ru.yandex.searchlib.SearchLib;
import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.util.BackgroundRunner;
import unnamed.Logger;

public class NotificationServiceStarter {
    /**
     * Minimum gap between two time-checked runs: 15 minutes, which is 900000 milliseconds.
     */
    public static final long UPDATE_TIME = TimeUnit.MINUTES.toMillis(15);
    public static final String TAG = "SearchLib:NotificationServiceStarter";

    /**
     * Earliest wall-clock time at which a time-checked call may proceed. It is static and shared
     * by all calls in the process, and it starts at 0, so the first call passes.
     */
    private static long sAllowedNotificationTime;

    public static void maybeStartService(@NonNull final Context context, @NonNull final Intent intent,
                                         final boolean needCheckTime) {
        // Returns at once. The decision and all preference and clid reads happen on the library
        // executor, and an interruption there is only logged.
        SearchLib.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    maybeStartServiceSync(context, intent, needCheckTime);
                } catch (InterruptedException e) {
                    SearchLib.logException(e);
                }
            }
        });
    }

    @WorkerThread
    @VisibleForTesting
    static void maybeStartServiceSync(@NonNull final Context context, @NonNull final Intent intent,
                                      final boolean needCheckTime) throws InterruptedException {
        if (!SearchLib.isBarAvailable()) {
            Logger.info(TAG, "Bar is totally disabled. Stop service");
            stopService(context);
            return;
        }
        final NotificationPreferences notificationPreferences = SearchLib.getNotificationPreferences();
        final ClidManager clidManager = SearchLib.getClidManager();
        final String pkg = context.getPackageName();
        Logger.debug(TAG, pkg + " MAYBE START SERVICE");
        final long currentTime = System.currentTimeMillis();
        // The throttle applies only when needCheckTime is true, but every call that gets past it
        // moves the window forward. For example, a forced update at time T makes a time-checked
        // call at T plus 5 minutes return early, until T plus 15 minutes.
        if (needCheckTime && currentTime < sAllowedNotificationTime) {
            Logger.debug(TAG, pkg + " MAYBE START SERVICE: UPDATE_TIME hasn't passed yet");
            return;
        }
        sAllowedNotificationTime = currentTime + UPDATE_TIME;
        // State -1 stops and disables the bar. State 0 hides it, registers a readiness listener
        // and starts ClidService. State 1 runs the remaining checks. Any other value does nothing.
        switch (clidManager.getState()) {
            case -1:
                Logger.debug(TAG, pkg + " has errors in database, will not show bar");
                stopService(context);
                break;
            case 0:
                Logger.debug(TAG, pkg + " MAYBE START SERVICE: CLID MANAGER IS NOT READY");
                NotificationService.cancelNotification(context);
                // Here the service is stopped directly rather than through stopService, so
                // SearchLib.disableBar is not called, and the bar preference is still intact when
                // the listener re-runs the check.
                context.stopService(new Intent(context, NotificationService.class));
                clidManager.addReadyStateListener(new ClidManagerReadyStateListener(context, intent));
                ClidService.start(context.getApplicationContext());
                break;
            case 1:
                Logger.debug(TAG, pkg + " MAYBE START SERVICE: CLID MANAGER IS READY");
                if (hasIncompatibleClidableApps(context)) {
                    Logger.debug(TAG, pkg + " has old clidable packages, will not show bar");
                    stopService(context);
                    break;
                }
                final LocalPreferences localPreferences = SearchLib.getLocalPreferencesProvider().get();
                // Bar settings are reset once after an upgrade. Clearing the flag straight after
                // keeps later runs from resetting them again.
                if (localPreferences.shouldResetOnUpgrade()) {
                    SearchLib.resetBarSettings();
                    localPreferences.setShouldResetOnUpgrade(false);
                }
                // When rival applications exist, or the config asks for the check, only the
                // package that owns the clid may show the bar. Any other package stops and
                // disables it.
                if ((SearchLib.hasRivalApplications() || SearchLib.getNotificationConfig().shouldCheckOnRivalApplications()) && !pkg.equals(clidManager.getClidOwnerPackage())) {
                    Logger.debug(TAG, pkg + " MAYBE START SERVICE: EXIT 1");
                    stopService(context);
                    break;
                }
                final boolean bar = notificationPreferences.isBarEnabled();
                if (bar) {
                    Logger.debug(TAG, pkg + " MAYBE START SERVICE: START SERVICE");
                    // The start is handed to BackgroundRunner rather than made directly on this
                    // executor thread.
                    BackgroundRunner.post(new Runnable() {
                        @Override
                        public void run() {
                            context.startService(intent);
                        }
                    });
                } else {
                    Logger.debug(TAG, pkg + " MAYBE START SERVICE: EXIT 2");
                    stopService(context);
                }
                break;
            default:
                break;
        }
    }

    /**
     * True when ClidUtils reports at least one clidable app. An empty list lets the bar continue.
     */
    public static boolean hasIncompatibleClidableApps(@NonNull final Context context) {
        try {
            return ClidUtils.getClidableApps(context).size() > 0;
        } catch (ClidException e) {
            // apps that cannot be read are treated as incompatible
            return true;
        }
    }

    /**
     * The periodic entry, which honours the 15-minute throttle. It uses the application context
     * for both the intent and the call, so a listener stored in the not-ready case keeps no
     * shorter-lived context.
     */
    public static void maybeStartService(@NonNull final Context context) {
        final Intent intent = new Intent(context.getApplicationContext(), NotificationService.class);
        maybeStartService(context.getApplicationContext(), intent, true);
    }

    /**
     * Skips the throttle, so informers can be redrawn at once. The given context is passed on as
     * is.
     */
    public static void maybeUpdateInformers(@NonNull final Context context) {
        final Intent intent = new Intent(context, NotificationService.class);
        maybeStartService(context, intent, false);
    }

    public static void updateBar(@NonNull final Context context) {
        restartOnSettingChanged(context);
    }

    /**
     * Skips the throttle and puts the extra update_preferences, set to false, into the intent for
     * the service.
     */
    public static void restartOnSettingChanged(@NonNull final Context context) {
        Logger.debug(TAG, "START SERVICE: restartOnSettingChanged");
        final Intent intent = new Intent(context, NotificationService.class);
        intent.putExtra("update_preferences", false);
        maybeStartService(context, intent, false);
    }

    /**
     * Targets the service class inside another package by name, with FLAG_INCLUDE_STOPPED_PACKAGES
     * set so stopped packages are included. A null package is logged and nothing is started.
     */
    public static void restartOnSettingChanged(@NonNull final Context context, @Nullable final String application) {
        if (application == null) {
            Logger.error(TAG, "APPLICATION TO START NOTIFICATION BAR IS NULL");
            return;
        }
        final Intent intent = new Intent()
                .setComponent(new ComponentName(application, NotificationService.class.getCanonicalName()))
                .setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.putExtra("update_preferences", false);
        Logger.debug(TAG, "START SERVICE: restartOnSettingChanged (application)");
        maybeStartService(context.getApplicationContext(), intent, false);
    }

    /**
     * Besides cancelling the notification and stopping the service, this disables the bar through
     * SearchLib, which the not-ready path does not do.
     */
    public static void stopService(@NonNull final Context context) {
        SearchLib.disableBar(context);
        NotificationService.cancelNotification(context);
        final Intent intent = new Intent(context, NotificationService.class);
        context.stopService(intent);
    }

    /**
     * One-shot listener for the not-ready case. When the clid manager becomes ready, it re-runs
     * the check for the saved intent without the throttle, then unregisters itself so it fires
     * only once.
     */
    private static class ClidManagerReadyStateListener implements ClidManager.ReadyStateListener {
        @NonNull
        private final Context mContext;
        @NonNull
        private final Intent mIntent;

        ClidManagerReadyStateListener(@NonNull final Context context, @NonNull final Intent intent) {
            mContext = context;
            mIntent = intent;
        }

        @Override
        public void onReadyState() {
            maybeStartService(mContext, mIntent, false);
            SearchLib.getClidManager().removeReadyStateListener(this);
        }
    }
}
