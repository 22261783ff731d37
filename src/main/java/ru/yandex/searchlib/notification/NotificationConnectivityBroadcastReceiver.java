/*
 * Restarts the bar notification when a connectivity broadcast reports the network is back, and
 * lets other code switch this receiver on or off in the package manager. setReceiverEnabled
 * changes the component state only after getReceiverInfo finds the receiver, even while it is
 * disabled. onReceive acts only when the stored notification preference is on.
 */
package ru.yandex.searchlib.notification;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import java.util.List;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.ApplicationUtils;

public class NotificationConnectivityBroadcastReceiver extends BroadcastReceiver {

    public static void setReceiverEnabled(final Context context, final boolean enabled) {
        final ComponentName component = new ComponentName(context, NotificationConnectivityBroadcastReceiver.class);
        final PackageManager pm = context.getPackageManager();

        ActivityInfo receiverInfo = null;

        try {
            // GET_DISABLED_COMPONENTS lets the lookup succeed for a disabled receiver too; a
            // missing component leaves receiverInfo null, and then the method changes nothing.
            receiverInfo = pm.getReceiverInfo(component, PackageManager.GET_DISABLED_COMPONENTS);
        } catch (PackageManager.NameNotFoundException ignored) {
        } catch (Exception e) {
            SearchLibInternalCommon.getMetricaLogger().logError("Exception in NotificationConnectivityBroadcastReceiver.setEnabled()", e);
        }

        if (receiverInfo != null) {
            final int state = enabled
                    ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            try {
                // DONT_KILL_APP keeps the running process alive while the enabled state changes;
                // any failure is logged, not thrown to the caller.
                pm.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
            } catch (Throwable e) {
                SearchLibInternalCommon.logException(e);
            }
        }
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        SearchLibInternalCommon.logIntent(intent);
        if (intent == null) {
            return;
        }

        // The extra defaults to false, so a broadcast without it counts as connected.
        final boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

        if (!noConnectivity) {
            if (SearchLibInternalCommon.getNotificationPreferences().isNotificationEnabled()) {
                // Default params mean no package name, preference sync on and no forced update.
                NotificationStarterHelper.startNotification(context, NotificationStarter.Params.DEFAULT, false);
            }
        }
    }
}
