/*
 * Base class that decides whether the bar notification should be shown, and cancels posted ones.
 * updateNotification first migrates legacy preferences and optionally syncs them. It then either
 * cancels the stored notifications, when clids are unsynced or this package fails the active bar
 * app's clid check, or refreshes the informers and calls the subclass's showNotification,
 * cancelling first when forced. Cancelling works from the ids recorded as last posted, and each
 * cancelled id also disables the marker service and the connectivity receiver.
 */
package ru.yandex.searchlib.notification;

import android.app.NotificationManager;
import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.searchlib.BasePreferencesManager;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.compat.PreferencesMigration;
import ru.yandex.searchlib.informers.InformersUpdater;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.util.ApplicationUtils;
import ru.yandex.searchlib.util.Log;

public abstract class NotificationController {
    public final NotificationPreferences preferences;
    public final ClidManager clidManager;
    public final LocalPreferencesHelper localPreferencesHelper;
    public final InformersUpdater informersUpdater;

    public NotificationController(final NotificationPreferences preferences,
                                  final ClidManager clidManager,
                                  final InformersUpdater informersUpdater,
                                  final LocalPreferencesHelper localPreferencesHelper) {
        this.preferences = preferences;
        this.clidManager = clidManager;
        this.informersUpdater = informersUpdater;
        this.localPreferencesHelper = localPreferencesHelper;
    }

    /**
     * An empty list of new ids means every recorded id is cancelled.
     */
    public final void cancelStoredNotifications(final Context context) {
        cancelNotifications(context,
            localPreferencesHelper.getMigratedPreferences().getLastPostedNotificationIds(),
            Collections.<Integer>emptyList()
        );
    }

    /**
     * Removes newIds from ids in place, so the caller's set loses them, and cancels the ids left.
     * For ids {3, 5} and newIds [5], only 3 is cancelled. An empty ids set does nothing, including
     * the component disabling.
     */
    public static void cancelNotifications(final Context context, final Set<Integer> ids,
                                           final List<Integer> newIds) {
        ids.removeAll(newIds);

        for (Integer id : ids) {
            try {
                context.getPackageName();
                int logLevel = Log.level;
                final Context applicationContext = context.getApplicationContext();
                final NotificationManager notificationManager =
                        (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
                // Cancels both the untagged notification and the one tagged SEARCHLIB_BAR with the
                // same id.
                notificationManager.cancel(id);
                notificationManager.cancel("SEARCHLIB_BAR", id);
                // The marker service and the connectivity receiver are switched off once per
                // remaining id; an exception skips the rest of that id's steps, but the loop goes
                // on.
                ApplicationUtils.setComponentEnabled(applicationContext, BarMarkerService.class, false);
                NotificationConnectivityBroadcastReceiver.setReceiverEnabled(applicationContext, false);
            } catch (Exception e) {
                int logLevel = Log.level;
            }
        }
    }

    public final void updateNotification(final Context context,
                                   final boolean updatePreferences,
                                   final boolean forceUpdate) {
        try {
            // Migration runs first, so the checks and the notification below see migrated values
            // within this call.
            migratePreferences();

            SearchLibInternalCommon.getClidManager();
            final String packageName = context.getPackageName();
            int logLevel = Log.level;

            if (updatePreferences) {
                // Syncs at most once a day and only at night; see maybeSyncPreferences.
                preferences.maybeSyncPreferences();
            }

            // Unsynced clids or a failed clid match for this package cancels all stored
            // notifications and skips showing and the daily stats.
            if (NotificationStarterHelper.hasUnsyncedClids(context.getApplicationContext()) ||
                    !SearchLibInternalCommon.getActiveBarAppChecker().matchesClid(packageName)) {
                cancelStoredNotifications(context);
            } else {
                if (forceUpdate) {
                    // A forced update drops the existing notifications before they are shown
                    // again.
                    cancelStoredNotifications(context);
                }

                SearchLibCommon.ensureInitialized();

                try {
                    context.getPackageName();
                    informersUpdater.update(context);
                    // Failures from the informer update or from showing are logged, and the daily
                    // stats are still reported.
                    showNotification(context);
                } catch (Exception e) {
                    SearchLibInternalCommon.getMetricaLogger().logError("Can't show notification", e);
                }

                SearchLibInternalCommon.reportDailyStats();
            }
        } catch (OutOfMemoryError e) {
            SearchLibInternalCommon.logException(e);
        }
    }

    public abstract void showNotification(final Context context);

    /**
     * Moves the legacy "__notification-enabled" flag into these preferences. A false legacy value
     * disables the notification with source code -1, then the legacy key is removed from the
     * shared store and from the manager's cache. The splash screen time is migrated into the same
     * editor, and one commit writes both.
     */
    public final void migratePreferences() {
        final NotificationPreferences preferences = this.preferences;
        final PreferencesMigration migration = new PreferencesMigration(preferences);
        final NotificationPreferences.Editor editor = preferences.edit();
        final ClidManager clidManager = this.clidManager;
        final BasePreferencesManager manager = SearchLibInternalCommon.getPreferencesManager();

        // Legacy "__"-prefixed enabled flag is moved into the notification preferences and removed
        final String legacyKey = "__".concat("notification-enabled");
        if (manager.preferences.sharedPreferences.contains(legacyKey)) {
            if (!manager.getBoolean("notification-enabled")) {
                editor.setEnabled(clidManager, false, -1);
            }
            // Locked on the manager so the removal from the file and from its cache happen
            // together for any other code holding the same lock.
            synchronized (manager) {
                final String removedKey = "__".concat("notification-enabled");
                int logLevel = Log.level;
                final CommonPreferences commonPreferences = manager.preferences;
                final CommonPreferences.Editor commonEditor = commonPreferences.new Editor();
                commonEditor.remove(removedKey);
                commonEditor.commit();
                manager.cache.remove(removedKey);
            }
        }

        migration.migrateSplashScreenTime(editor);
        editor.commit();
    }
}
