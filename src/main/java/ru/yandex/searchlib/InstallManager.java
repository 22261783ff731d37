/*
 * Decides, on an executor, whether the library may show its install splash, and carries that out.
 * InstallCheck is the core: it stops on a banned device, then reads the clid manager's
 * compatibility state. While that state is 0, a delayed check registers a
 * ClidManagerReadyStateListener and requests a clid update, and the listener's onReady queues a
 * new delayed check. Once the state is 1 and notifications are still off, the splash is shown
 * through showSplashScreen. The lock guards readyStateListener; startNotification and walkThrough
 * are separate entry points that edit NotificationPreferences directly.
 */
package ru.yandex.searchlib;

import callback.SplashCallback;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.Executor;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.ClidService;
import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.searchlib.notification.DeviceBan;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.notification.NotificationStarter;
import ru.yandex.searchlib.notification.NotificationStarterHelper;
import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.splash.BarAndWidgetSplashLauncher;
import ru.yandex.searchlib.splash.DarkSplashActivity;
import ru.yandex.searchlib.splash.SplashComponents;
import ru.yandex.searchlib.stat.MetricaLogger;

public final class InstallManager {

    public final Context context;

    public final NotificationPreferences notificationPreferences;

    public final ClidManager clidManager;

    public final Executor executor;

    public final LocalPreferencesHelper localPreferencesHelper;

    /**
     * Guards readyStateListener together with its registration in clidManager.readyStateListeners;
     * removeReadyStateListener, onReady and the delayed branch of InstallCheck all take it.
     */
    public final Object lock = new Object();

    public final BarAndWidgetSplashLauncher splashLauncher;

    public final SplashCallback callback;

    /**
     * Null when no listener is registered. InstallCheck creates one only while it is null and
     * otherwise swaps its callback, so at most one listener from this manager sits in the clid
     * manager's list.
     */
    public ClidManagerReadyStateListener readyStateListener;

    public InstallManager(final Application application,
                          final NotificationPreferences notificationPreferences,
                          final ClidManager clidManager,
                          final Executor executor,
                          final LocalPreferencesHelper localPreferencesHelper,
                          final MetricaLogger logger,
                          final SplashCallback callback,
                          final BarAndWidgetSplashLauncher splashLauncher) {
        // Keeps the application context, so holding this manager does not hold an activity.
        context = application.getApplicationContext();
        this.notificationPreferences = notificationPreferences;
        this.clidManager = clidManager;
        this.executor = executor;
        this.localPreferencesHelper = localPreferencesHelper;
        this.callback = callback;
        this.splashLauncher = splashLauncher;
    }

    /**
     * The activity starts only when callback is non-null, but prepareEditor runs either way. The
     * caller owns the editor and must commit it, as WalkThroughSplash and InstallCheck do after
     * calling this.
     */
    public final void showSplashScreen(final SplashCallback callback,
                                       final boolean optInDisabled,
                                       final SplashComponents splashComponents,
                                       final NotificationPreferences.Editor notificationPreferencesEditor) {
        final boolean hasWidget = splashComponents.hasWidget();
        if (callback != null) {
            final boolean optInMode = hasWidget && splashComponents.hasBar()
                    ? !optInDisabled & callback != null
                    : !optInDisabled;
            // The intent carries opt_in_mode plus a two-entry bundle flagging whether bar and
            // widget are part of the splash.
            final Intent intent = new Intent(this.context, DarkSplashActivity.class)
                    .putExtra("opt_in_mode", optInMode);
            final Bundle bundle = new Bundle(2);
            bundle.putBoolean("splash_components.bar", splashComponents.hasBar());
            bundle.putBoolean("splash_components.widget", splashComponents.hasWidget());
            intent.putExtras(bundle);
            // Android requires this flag when an activity is started from a non-activity context,
            // as here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.getApplicationContext().startActivity(intent);
        }
        splashComponents.prepareEditor(notificationPreferencesEditor);
    }

    /**
     * Removes and clears the listener under the lock; with none registered it does nothing, so
     * repeated calls are harmless.
     */
    public final void removeReadyStateListener() {
        synchronized (this.lock) {
            final ClidManagerReadyStateListener listener = this.readyStateListener;
            if (listener != null) {
                this.clidManager.readyStateListeners.remove(listener);
                this.readyStateListener = null;
            }
        }
    }

    /**
     * Enables the notification for the given caller, then moves the status code according to its
     * value before the change.
     */
    public final void startNotification(final int callerId) {
        final NotificationPreferences notificationPreferences = this.notificationPreferences;
        // Read before setEnabled so the switch below sees the status as it was.
        final int previousStatusCode = notificationPreferences.getStatusCode(1);
        final NotificationPreferences.Editor notificationPreferencesEditor =
                notificationPreferences.edit();
        notificationPreferencesEditor.setEnabled(this.clidManager, true,
                callerId);
        // Worked cases when isNotificationEnabled() reports false: previous status 0 records the
        // splash-screen time as now and sets status 5. Statuses 3, 4 and 6 set status 5 only. Any
        // other status is left alone.
        if (!notificationPreferences.isNotificationEnabled()) {
            switch (previousStatusCode) {
                case 0:
                    final long currentTimeMillis = System.currentTimeMillis();
                    final String key = NotificationPreferences.getWidgetAwarePrefKey(1, "splash-screen-time");
                    final CommonPreferences preferences = notificationPreferencesEditor.preferences;
                    // The time is written only when the key is missing or holds a value different
                    // from now.
                    if (!preferences.sharedPreferences.contains(key)
                            || preferences.getLong(key, Long.MAX_VALUE) != currentTimeMillis) {
                        notificationPreferencesEditor.getPreferencesEditor().putLong(key, currentTimeMillis);
                    }
                    notificationPreferencesEditor.setStatusCode(5);
                    break;
                case 3:
                case 4:
                case 6:
                    notificationPreferencesEditor.setStatusCode(5);
                    break;
            }
        }
        // Committed before the active bar package is looked up, so these edits persist even if
        // that lookup is interrupted.
        notificationPreferencesEditor.commit();
        try {
            // A null package means no active bar, and then no notification is started.
            final String packageName = clidManager.getActiveBarPackage();
            if (packageName != null) {
                final NotificationStarter.Params.Builder builder =
                        new NotificationStarter.Params.Builder();
                builder.packageName = packageName;
                builder.forceUpdateNotification = false;
                NotificationStarterHelper.startNotification(this.context, builder.build(), false);
            }
        } catch (final InterruptedException e) {
            // Restores the interrupt flag that the catch cleared, so code further up the thread
            // can still see it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Walks the user through what was just turned on: shows the splash, opt-in disabled, on the
     * executor (see WalkThroughSplash).
     */
    public final void walkThrough() {
        executor.execute(new WalkThroughSplash(this));
    }

    /**
     * Registered by a delayed InstallCheck while the compatibility state is 0; when the clid
     * manager reports ready, it schedules the next check.
     */
    public final class ClidManagerReadyStateListener
            implements ClidManager.OnReadyStateListener {

        /**
         * Not final: a later delayed InstallCheck overwrites it under the lock, so the rescheduled
         * check uses the newest callback.
         */
        public SplashCallback callback;

        public ClidManagerReadyStateListener(final SplashCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onReady() {
            // Scheduling under lock keeps it ordered with removeReadyStateListener and with
            // callback replacement in InstallCheck.
            synchronized (lock) {
                // The rescheduled check is delayed, so if the state is still 0 it finds this
                // listener and only swaps its callback; states -1 and 1 remove the listener.
                executor.execute(new InstallCheck(InstallManager.this,
                        callback, true));
            }
        }
    }

    /**
     * Shows the splash with opt-in disabled, using the callback given to the manager's
     * constructor. With a null callback no activity starts, but the editor is still prepared and
     * committed.
     */
    public static final class WalkThroughSplash implements Runnable {

        public final InstallManager manager;

        public WalkThroughSplash(final InstallManager manager) {
            this.manager = manager;
        }

        @Override
        public final void run() {
            final InstallManager manager = this.manager;
            final NotificationPreferences notificationPreferences = manager.notificationPreferences;

            final NotificationPreferences.Editor notificationPreferencesEditor =
                    notificationPreferences.edit();

            manager.showSplashScreen(manager.callback, true, new SplashComponents(manager.context, manager.notificationPreferences, manager.localPreferencesHelper, true, false), notificationPreferencesEditor);
            notificationPreferencesEditor.commit();
        }
    }

    /**
     * Only queues a delayed InstallCheck on the manager's executor; the check itself runs later
     * there, not on the thread that runs this.
     */
    static final class DelayedInstallCheckPost implements Runnable {

        public final InstallManager manager;

        public final SplashCallback callback;

        public DelayedInstallCheckPost(final InstallManager manager,
                                       final SplashCallback callback) {
            this.manager = manager;
            this.callback = callback;
        }

        @Override
        public final void run() {
            final InstallManager manager = this.manager;
            manager.executor.execute(new InstallCheck(manager, this.callback, true));
        }
    }

    /**
     * Each run ends in one of three ways: it returns while waiting for the clid manager, does
     * nothing, or goes on to the splash.
     */
    static final class InstallCheck implements Runnable {

        public final InstallManager manager;

        public final SplashCallback callback;

        /**
         * A non-delayed check never waits. At state 0 it drops the listener, and with a first-time
         * sync still pending it does not initialise preferences, so it stops there.
         */
        public final boolean delayed;

        public InstallCheck(final InstallManager manager,
                            final SplashCallback callback,
                            final boolean delayed) {
            this.manager = manager;
            this.callback = callback;
            this.delayed = delayed;
        }

        @Override
        public final void run() {
            final InstallManager manager = this.manager;
            final SplashCallback callback = this.callback;
            final boolean delayed = this.delayed;
            // A banned device ends the check before any listener or preference is touched.
            if (DeviceBan.isBannedForInstall(SearchLibCommon.getSearchLib().application)) {
                return;
            }
            final boolean isAllowed;
            final boolean isWaiting;
            // Without a callback the check is neither allowed nor waiting, so nothing further
            // happens.
            if (callback == null) {
                isAllowed = false;
                isWaiting = false;
            } else {
                // -1: nothing to do, 0: waiting for the clid manager, 1: installation allowed
                int verdict = -1;
                // Needs the bar enabled and no unsynced clids; otherwise the verdict stays -1 and
                // the listener is left as it is.
                if (SearchLibInternalCommon.isBarEnabled()
                        && !NotificationStarterHelper.hasUnsyncedClids(manager.context)) {
                    int isAllowedForInstallation = -1;
                    try {
                        // An interruption keeps -1, which removes the listener. A value other than
                        // -1, 0 or 1 leaves the verdict at -1 and the listener in place.
                        isAllowedForInstallation = manager.clidManager.getCompatibilityState();
                    } catch (final InterruptedException e) {
                        // treated as an unknown state
                    }
                    if (isAllowedForInstallation == -1) {
                        manager.removeReadyStateListener();
                    } else if (isAllowedForInstallation == 0) {
                        // The first delayed wait registers the listener and asks ClidService for
                        // an update; later ones only replace the callback. Both set verdict 0,
                        // which returns without a splash.
                        if (delayed) {
                            synchronized (manager.lock) {
                                final InstallManager.ClidManagerReadyStateListener listener =
                                        manager.readyStateListener;
                                if (listener == null) {
                                    manager.readyStateListener =
                                            manager.new ClidManagerReadyStateListener(callback);
                                    manager.clidManager.readyStateListeners.add(manager.readyStateListener);
                                    ClidService.requestUpdate(manager.context);
                                } else {
                                    listener.callback = callback;
                                }
                                verdict = 0;
                            }
                        } else {
                            manager.removeReadyStateListener();
                        }
                    } else if (isAllowedForInstallation == 1) {
                        manager.removeReadyStateListener();
                        final LocalPreferences preferences =
                                manager.localPreferencesHelper.getMigratedPreferences();
                        // The first-time sync flag defaults to true when missing. On a delayed
                        // run, preferences are initialised, the flag is cleared, and installation
                        // is allowed only if notifications are off. Once the flag is cleared, any
                        // run with notifications off is allowed.
                        if (preferences.sharedPreferences.getBoolean(
                                "key_first_time_notification_preferences_sync", true)) {
                            if (delayed) {
                                SearchLibInternalCommon.initPreferences();
                                preferences.clearFirstTimeSync();
                                if (!manager.notificationPreferences.isNotificationEnabled()) {
                                    verdict = 1;
                                }
                            }
                        } else if (!manager.notificationPreferences.isNotificationEnabled()) {
                            verdict = 1;
                        }
                    }
                }
                isAllowed = verdict == 1;
                isWaiting = verdict == 0;
            }
            if (isWaiting) {
                return;
            }
            if (isAllowed) {
                final boolean hasCallback = callback != null;
                final boolean isSplashAvailable;
                if (hasCallback) {
                    final LocalPreferences preferences =
                            manager.localPreferencesHelper.getMigratedPreferences();
                    // The counter defaults to 1 and is bumped on every allowed run, so the first
                    // allowed run reads 1, stores 2 and goes on; only a stored value below 1 skips
                    // the splash.
                    final int count = preferences.sharedPreferences.getInt("key_show_splash_screen_count", 1);
                    preferences.sharedPreferences.edit()
                            .putInt("key_show_splash_screen_count", count + 1).apply();
                    if (count < 1) {
                        isSplashAvailable = false;
                    } else {
                        final NotificationPreferences.Editor notificationPreferencesEditor
                                = manager.notificationPreferences.edit();
                        final SplashComponents splashComponents =
                                new SplashComponents(manager.context, manager.notificationPreferences, manager.localPreferencesHelper, true, false);
                        final boolean updated;
                        // Tries updateEditor with true first. If that returns false, it runs the
                        // first-time sync if still pending and retries with false. The editor is
                        // committed either way, and the last result decides whether the splash may
                        // show.
                        if (splashComponents.updateEditor(notificationPreferencesEditor, true)) {
                            updated = true;
                        } else {
                            final LocalPreferences componentPreferences =
                                    splashComponents.preferencesHelper.getMigratedPreferences();
                            if (componentPreferences.sharedPreferences.getBoolean(
                                    "key_first_time_notification_preferences_sync", true)) {
                                splashComponents.notificationPreferences.syncPreferences();
                                componentPreferences.clearFirstTimeSync();
                            }
                            updated = splashComponents.updateEditor(notificationPreferencesEditor, false);
                        }
                        notificationPreferencesEditor.commit();
                        isSplashAvailable = updated;
                    }
                } else {
                    final int statusCode = manager.notificationPreferences.getStatusCode(1);
                    isSplashAvailable = !((statusCode == 3 || statusCode == 4 || statusCode == 6)
                            && statusCode != 0);
                }
                if (isSplashAvailable) {
                    if (hasCallback) {
                        final SplashComponents.Builder builder =
                                new SplashComponents.Builder(manager.context,
                                        manager.notificationPreferences,
                                        manager.localPreferencesHelper);
                        final SplashComponents splashComponents =
                                new SplashComponents(builder.appContext, builder.notificationPreferences,
                                        builder.preferencesHelper, true, false);
                        // The builder only carries the context, preferences and helper into
                        // SplashComponents; the splash starts only when it includes the bar, the
                        // widget or both.
                        if (splashComponents.hasBar() || splashComponents.hasWidget()) {
                            final NotificationPreferences.Editor notificationPreferencesEditor
                                    = manager.notificationPreferences.edit();
                            // Unlike walkThrough, opt-in is left enabled here.
                            manager.showSplashScreen(callback, false, splashComponents, notificationPreferencesEditor);
                            notificationPreferencesEditor.commit();
                        }
                    } else {
                        manager.startNotification(1);
                    }
                }
            }
        }
    }
}
