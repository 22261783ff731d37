/*
 * Background task for the first bar-settings sync. It rereads the first-sync flag because the flag
 * may have been cleared after the task was queued. When the clid compatibility state is not 1, it
 * either notifies the listener at once (bar disabled) or defers to a
 * NotificationPreferencesSyncReadyListener without notifying. Otherwise it initializes
 * preferences, clears the flag and notifies.
 */
package ru.yandex.searchlib.preferences;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.MaxVersionApplicationChangedListener;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.Log;

final class NotificationPreferencesSyncTask implements Runnable {
    public final LocalPreferences preferences;
    public final ClidManager manager;
    public final MaxVersionApplicationChangedListener listener;

    public NotificationPreferencesSyncTask(LocalPreferences localPreferences, ClidManager clidManager, MaxVersionApplicationChangedListener maxVersionApplicationChangedListener) {
        this.preferences = localPreferences;
        this.manager = clidManager;
        this.listener = maxVersionApplicationChangedListener;
    }

    @Override
    public final void run() {
        final ClidManager clidManager = this.manager;
        LocalPreferences localPreferences = this.preferences;
        boolean firstTimeSync = localPreferences.sharedPreferences.getBoolean("key_first_time_notification_preferences_sync", true);
        MaxVersionApplicationChangedListener maxVersionApplicationChangedListener = this.listener;
        if (firstTimeSync) {
            try {
                // Keeps the handler below valid however the state query is declared.
                if (false) {
                    throw (InterruptedException) null;
                }
                if (clidManager.getCompatibilityState() != 1) {
                    int level = Log.level;
                    if (!SearchLibInternalCommon.isBarEnabled()) {
                        maxVersionApplicationChangedListener.onMaxVersionApplicationChanged();
                        return;
                    }
                    // No notification here: the registered listener re-runs the sync, and that run
                    // notifies.
                    clidManager.readyStateListeners.add(new NotificationPreferencesSyncReadyListener(this));
                    return;
                }
            } catch (InterruptedException unused) {
            }
            int level = Log.level;
            // Initialization comes before the flag is cleared. If initPreferences throws, the flag
            // stays set and a later sync tries again.
            SearchLibInternalCommon.initPreferences();
            localPreferences.clearFirstTimeSync();
        } else {
            int level = Log.level;
        }
        maxVersionApplicationChangedListener.onMaxVersionApplicationChanged();
    }
}
