/*
 * Starts the one-time sync of bar settings. While the first-sync flag is unset or true, the sync
 * task is queued on the shared executor and notifies the listener itself. Once the flag is false,
 * the listener is notified at once on the calling thread. The ready listener calls back into this
 * method, which reads the flag again.
 */
package ru.yandex.searchlib.preferences;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.MaxVersionApplicationChangedListener;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.Log;

/**
 * Синхронизация настроек бара. Выполняется после готовности клида
 * и всего один (самый первый) раз.
 */
public abstract class NotificationPreferencesSyncHelper {

    public static void syncNotificationPreferences(final ClidManager clidManager, final MaxVersionApplicationChangedListener listener) {
        // getMigratedPreferences makes sure migration has run before the flag is read.
        final LocalPreferences localPreferences = SearchLibInternalCommon.getLocalPreferencesHelper().getMigratedPreferences();
        if (localPreferences.sharedPreferences.getBoolean("key_first_time_notification_preferences_sync", true)) {
            int level = Log.level;
            SearchLibInternalCommon.getExecutor().execute(new NotificationPreferencesSyncTask(localPreferences, clidManager, listener));
            return;
        }
        int level = Log.level;
        listener.onMaxVersionApplicationChanged();
    }
}
