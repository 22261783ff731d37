/*
 * Turns a NOTIFICATION_START broadcast into a notification start for this app's own package,
 * carrying the update and force flags from the intent. Other actions and null intents are ignored.
 */
package ru.yandex.searchlib.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.yandex.searchlib.SearchLibInternalCommon;

public class NotificationStartBroadcastReceiver extends BroadcastReceiver {

    public final static int requestCode = 0;

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        SearchLibInternalCommon.logIntent(intent);
        if (intent != null && "ru.yandex.searchlib.notification.action.NOTIFICATION_START".equals(intent.getAction())) {
            NotificationStarter.Params.Builder paramsBuilder = new NotificationStarter.Params.Builder();
            // This package's own name makes the starter treat the request as a local start.
            paramsBuilder.packageName = context.getPackageName();
            paramsBuilder.updatePreferences = intent.getBooleanExtra("update_preferences", false);
            paramsBuilder.forceUpdateNotification = intent.getBooleanExtra("force_update_notification", false);
            // The application context is passed, since a receiver's context is valid only during
            // onReceive.
            NotificationStarterHelper.startNotification(
                    context.getApplicationContext(),
                    paramsBuilder.build(),
                    false
            );
        }
    }
}
