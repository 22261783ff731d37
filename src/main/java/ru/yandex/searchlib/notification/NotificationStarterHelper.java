/*
 * Entry points that route notification start requests onto the library executor as a
 * NotificationStarterRunnable, plus teardown and a clid sync check. updateNotificationState gets
 * the starter and the controller on the calling thread, then does the cancelling and stopping on
 * the UI thread.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;

import java.util.HashSet;

import ru.yandex.common.clid.ClidUtils;
import ru.yandex.common.clid.IncompatibleAppException;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.Utils;

public abstract class NotificationStarterHelper {

    /**
     * True when some package is a clid receiver but not a clid service; for example, receivers {a,
     * b} minus services {a} leaves {b}, size 1, so the result is true. An IncompatibleAppException
     * also counts as unsynced.
     */
    public static boolean hasUnsyncedClids(final Context context) {
        try {
            HashSet packages = ClidUtils.getClidReceiverPackages(context);
            // removeAll changes the set that getClidReceiverPackages returned.
            packages.removeAll(ClidUtils.getClidServicePackages(context));
            return packages.size() > 0;
        } catch (IncompatibleAppException e) {
            return true;
        }
    }

    public static void startNotification(final Context context,
                                         final NotificationStarter.Params params,
                                         final boolean immediateRender) {
        SearchLibInternalCommon.getExecutor().execute(
                new NotificationStarterRunnable(context,
                        params,
                        SearchLibInternalCommon.getClidManager(),
                        SearchLibInternalCommon.getActiveBarAppChecker(),
                        immediateRender)
        );
    }

    public static void restartOnSettingChanged(final Context context) {
        NotificationStarter.Params.Builder builder = new NotificationStarter.Params.Builder();
        // A settings change restarts without pushing preferences and without taking the forced
        // path.
        builder.updatePreferences = false;
        startNotification(context, builder.build(), false);
    }

    public static void updateNotificationState(final Context context) {
        final Context applicationContext = context.getApplicationContext();
        final NotificationStarter starter = SearchLibInternalCommon.getNotificationStarter();
        final NotificationController controller =
                ((DefaultBarComponent) SearchLibInternalCommon.getBarComponent()).createController();
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored notifications are cancelled both before and after the starter is stopped.
                controller.cancelStoredNotifications(applicationContext);
                starter.stop(applicationContext);
                controller.cancelStoredNotifications(applicationContext);
            }
        });
    }
}
