/*
 * Starts and stops the notification through NotificationService using explicit intents. start
 * targets another package's service when Params names a different package, otherwise this app's
 * own, and sends the flags as the boolean extras NotificationService reads. Exceptions from
 * starting or stopping are caught and not rethrown.
 */
package ru.yandex.searchlib.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import ru.yandex.searchlib.util.Log;

// Starter based on IntentService.

final class NotificationStarterApi15 implements NotificationStarter {

    public NotificationStarterApi15() {
    }

    @Override
    public final String getId() {
        return "intent_service";
    }

    @Override
    public final void start(final Context context, final Params params) {
        final String packageName = params.packageName;
        // A null package or this app's own package counts as local, so Params.DEFAULT starts this
        // app's service.
        boolean startForeignPackageCommand =
                packageName != null && !packageName.equals(context.getPackageName());
        ComponentName componentName = startForeignPackageCommand ?
                new ComponentName(packageName, NotificationService.class.getCanonicalName()) :
                new ComponentName(context, NotificationService.class);
        Intent intent = new Intent()
                .setComponent(componentName)
                .putExtra("start", true)
                .putExtra("update_preferences", params.updatePreferences)
                .putExtra("force_update_notification", params.forceUpdateNotification);
        if (startForeignPackageCommand) {
            // Sets the include-stopped-packages flag, replacing any flags set earlier on the
            // intent.
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }
        int logLevel = Log.level;
        try {
            // Exceptions from startService, for instance when the system refuses a start, are
            // caught here.
            context.startService(intent);
        } catch (Exception e) {
            int errorLogLevel = Log.level;
        }
    }

    @Override
    public final void stop(final Context context) {
        // stopService targets the component, so only this app's own service is stopped, whatever
        // package start used.
        Intent intent = new Intent(context, NotificationService.class).putExtra("start", false);
        int logLevel = Log.level;
        try {
            context.stopService(intent);
        } catch (Exception e) {
            int errorLogLevel = Log.level;
        }
    }
}
