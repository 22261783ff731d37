/*
 * IntentService that runs the notification update for each start intent on its worker thread,
 * reading the two update flags as boolean extras. A null intent runs the update with both flags
 * false. A static cancel clears every notification id recorded as posted, and binding is not
 * supported.
 */
package ru.yandex.searchlib.notification;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.Log;

public class NotificationService extends IntentService {


    /** The older generation's cancel: every bar notification recorded as posted. */
    @SuppressWarnings("unchecked")
    public static void cancelNotification(final Context context) {
        // An empty new-id list means none of the recorded ids is kept.
        NotificationController.cancelNotifications(context,
                SearchLibInternalCommon.getLocalPreferencesHelper().getMigratedPreferences().getLastPostedNotificationIds(),
                java.util.Collections.<Integer>emptyList());
    }

    public NotificationService() {
        // The name labels the service's worker thread.
        super("[SL:NotificationService]");
    }

    @Override
    public final void onHandleIntent(final Intent intent) {
        SearchLibInternalCommon.logIntent(intent);
        int logLevel = Log.level;

        // Intents are handled one at a time on the worker thread, so the update runs off the main
        // thread.
        boolean updatePreferences = intent == null ? false :
                intent.getBooleanExtra("update_preferences", false);
        boolean forceUpdateNotification = intent == null ? false :
                intent.getBooleanExtra("force_update_notification", false);

        ((DefaultBarComponent) SearchLibInternalCommon.getBarComponent()).createController().updateNotification(this, updatePreferences, forceUpdateNotification);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        int logLevel = Log.level;
    }

    @Override
    public final void onDestroy() {
        getPackageName();
        int logLevel = Log.level;
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        // Binding returns null, so clients must start the service instead.
        return null;
    }
}
