package ru.yandex.searchlib;

import callback.SplashCallback;

import ru.yandex.common.clid.ClidService;
import ru.yandex.searchlib.notification.DeviceBan;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.notification.NotificationStarterHelper;
import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.splash.SplashComponents;

/**
 * Install check. When delayed is true it may wait for clidManager and run the first-time
 * preference sync; when false it decides from the current state only.
 */
final class InstallManager$3 implements Runnable {

    public final InstallManager manager;

    public final SplashCallback callback;

    public final boolean delayed;

    public InstallManager$3(final InstallManager manager,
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
        // On a banned device it returns at once and leaves any pending listener in place.
        if (DeviceBan.isBannedForInstall(SearchLibCommon.getSearchLib().application)) {
            return;
        }
        final boolean isAllowed;
        final boolean isWaiting;
        // Without a callback no check runs and nothing is shown or started.
        if (callback == null) {
            isAllowed = false;
            isWaiting = false;
        } else {
            // -1: nothing to do, 0: waiting for the clid manager, 1: installation allowed
            int verdict = -1;
            // Skipped while the bar is disabled or clids are still unsynced; the verdict then
            // stays -1.
            if (SearchLibInternalCommon.isBarEnabled()
                    && !NotificationStarterHelper.hasUnsyncedClids(manager.context)) {
                int isAllowedForInstallation = -1;
                try {
                    isAllowedForInstallation = manager.clidManager.getCompatibilityState();
                } catch (final InterruptedException e) {
                    // treated as an unknown state
                }
                // Unknown state: drop any pending listener and do nothing.
                if (isAllowedForInstallation == -1) {
                    manager.removeReadyStateListener();
                } else if (isAllowedForInstallation == 0) {
                    // Only the delayed path waits. A non-delayed run just drops the listener.
                    if (delayed) {
                        synchronized (manager.lock) {
                            final InstallManager.ClidManagerReadyStateListener listener =
                                    manager.readyStateListener;
                            // One listener per manager: a repeated wait only replaces its
                            // callback, and the clid update is requested only on first
                            // registration.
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
                    // Defaults to true, so a missing flag counts as a first sync that is still
                    // pending.
                    if (preferences.sharedPreferences.getBoolean(
                            "key_first_time_notification_preferences_sync", true)) {
                        // The first-time sync runs only when delayed. A non-delayed run with the
                        // sync still pending gives no verdict.
                        if (delayed) {
                            SearchLibInternalCommon.initPreferences();
                            preferences.clearFirstTimeSync();
                            // Installation is offered only while the notification is not already
                            // enabled.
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
                // Defaults to 1 and is incremented on every allowed run, even when no splash
                // follows. A stored value below 1 skips the splash; for example, -1 skips two runs
                // (-1 and then 0) before 1 allows it.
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
                    // If updateEditor with true changes nothing, the pending first-time sync runs
                    // and it is retried with false. The splash is available only if one of these
                    // calls returns true.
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
                    // The activity is shown only if the bar or the widget is offered; otherwise no
                    // editor is created.
                    if (splashComponents.hasBar() || splashComponents.hasWidget()) {
                        final NotificationPreferences.Editor notificationPreferencesEditor
                                = manager.notificationPreferences.edit();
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
