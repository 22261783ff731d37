/*
 * Receives widget and informer broadcasts and turns each known action into widget work. The
 * update-request action is re-sent through the action starter while the broadcast is held open
 * with goAsync; OnHandleFinishListener closes it when the starter runs it. The informer start,
 * cancel and finish actions and the battery action are each mapped to a widget action string for
 * WidgetActionStarterHelper. The standby-bucket action may start an activity, and unknown actions
 * are ignored.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.deeplinking.DummyDeepLinkBuilder;
import ru.yandex.searchlib.util.DeviceUtils;
import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchlib.widget.ext.compat.WidgetActionStarterHelper;
import ru.yandex.searchlib.widget.ext.compat.WidgetActionStarterProvider;
import ru.yandex.searchlib.widget.ext.compat.WidgetExtEventsHandler;
import ru.yandex.searchlib.widget.ext.compat.WidgetExtEventsHandlerApi15;
import ru.yandex.searchlib.widget.ext.compat.WidgetExtEventsHandlerApi21;

public class WidgetExtEventsReceiver extends BroadcastReceiver {

    /**
     * Created lazily by ensureHandler and kept for the life of this receiver instance.
     */
    public WidgetExtEventsHandler eventsHandler;

    public final void ensureHandler(@NonNull final Context context) {
        if (eventsHandler == null) {
            // The handler class depends on whether the device is at API level 21 or later.
            eventsHandler = Utils.isApi21(context) ? new WidgetExtEventsHandlerApi21() : new WidgetExtEventsHandlerApi15();
        }
    }

    @Override
    public final void onReceive(@NonNull final Context context, final Intent intent) {
        SearchLibInternalCommon.logIntent(intent);

        if (intent != null) {
            final String action = intent.getAction();
            // A broadcast with no action does nothing.
            if (action == null) {
                return;
            }

            switch (action) {
                case "ru.yandex.searchlib.widget.REQUEST_UPDATE_INFORMERS":
                    this.ensureHandler(context);
                    // A missing widget id extra is forwarded as 0.
                    final int intExtra4 = intent.getIntExtra("appWidgetId", 0);
                    // goAsync keeps the broadcast pending after onReceive returns until finish is
                    // called, so the starter has to run the listener for the broadcast to
                    // complete.
                    final BroadcastReceiver.PendingResult pendingResult1 = this.goAsync();
                    final OnHandleFinishListener listener1 = new OnHandleFinishListener();
                    listener1.pendingResult = pendingResult1;
                    // A new intent carries only the action and widget id, so other extras of the
                    // incoming intent are not forwarded.
                    final Intent requestIntent = new Intent("ru.yandex.searchlib.widget.REQUEST_UPDATE_INFORMERS")
                            .putExtra("appWidgetId", intExtra4);
                    WidgetActionStarterProvider.getActionStarter(context).start(context, requestIntent, listener1);
                    break;

                case "ru.yandex.searchlib.widget.UPDATE_STANDBY_BUCKET":
                    this.ensureHandler(context);
                    // Buckets above 10 (active) mean the app is being restricted
                    if (DeviceUtils.getAppStandbyBucket2(context) > 10) {
                        context.startActivity(DummyDeepLinkBuilder.create().createIntent(context));
                    }
                    break;

                case "ru.yandex.searchlib.informers.INFORMERS_UPDATE_STARTED":
                    this.ensureHandler(context);
                    WidgetActionStarterHelper.startAction(context, "ru.yandex.searchlib.widget.UPDATE_INFORMERS_STARTED");
                    break;

                case "ru.yandex.searchlib.informers.INFORMERS_UPDATE_CANCELLED":
                    this.ensureHandler(context);
                    WidgetActionStarterHelper.startAction(context, "ru.yandex.searchlib.widget.CANCEL_INFORMERS_UPDATE");
                    break;

                case "ru.yandex.searchlib.informers.INFORMERS_UPDATED":
                    this.ensureHandler(context);
                    WidgetActionStarterHelper.startAction(context, "ru.yandex.searchlib.widget.UPDATE_INFORMERS");
                    break;

                case "ru.yandex.searchlib.widget.UPDATE_BATTERY":
                    this.ensureHandler(context);
                    WidgetActionStarterHelper.startAction(context, "ru.yandex.searchlib.widget.UPDATE_BATTERY");
                    break;

            }
        }
    }

    /**
     * Bridges the action starter's completion callback to the pending broadcast result;
     * pendingResult must be set before run is called.
     */
    public static class OnHandleFinishListener implements Runnable {

        public PendingResult pendingResult;

        @Override
        public final void run() {
            pendingResult.finish();
        }
    }
}
