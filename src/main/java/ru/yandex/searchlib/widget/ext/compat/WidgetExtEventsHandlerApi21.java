/*
 * Adds the battery-update action to the base widget event handling. After an update or options
 * change, UPDATE_BATTERY is scheduled if any affected widget shows battery. When a provider is
 * disabled, or when no remaining widget shows battery after a deletion, the UPDATE_BATTERY alarm
 * for WidgetExtEventsReceiver is cancelled.
 */
package ru.yandex.searchlib.widget.ext.compat;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import ru.yandex.searchlib.widget.ext.WidgetExtEventsReceiver;
import ru.yandex.searchlib.widget.ext.WidgetPreferences;
import ru.yandex.searchlib.widget.ext.WidgetUtils;

@TargetApi(21)
public class WidgetExtEventsHandlerApi21 extends WidgetExtEventsHandler {

    @Override
    public final void onWidgetUpdate(Context context, int[] appWidgetIds) {
        sendWidgetUpdate(context, appWidgetIds);

        // Only the ids passed in are checked, so widgets outside this update are not considered.
        if (WidgetPreferences.containsBatteryInAny(context, appWidgetIds)) {
            WidgetActionStarterHelper.scheduleAction(context, "ru.yandex.searchlib.widget.UPDATE_BATTERY");
        }
    }

    @Override
    public final void onWidgetDisabled(Context context, Class providerClass) {
        // The base cancelAll cancels the battery job but not its alarm, which is cancelled below.
        // Alarms match by action and receiver component, so this PendingIntent need not be the one
        // originally scheduled.
        super.onWidgetDisabled(context, providerClass);

        ((AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE))
                .cancel(PendingIntent.getBroadcast(
                        context, 0, new Intent(context, WidgetExtEventsReceiver.class)
                                .setAction("ru.yandex.searchlib.widget.UPDATE_BATTERY"),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                ));

        WidgetActionStarterProvider.getActionStarter(context);
        Intent updateBatteryIntent = new Intent("ru.yandex.searchlib.widget.UPDATE_BATTERY");
        ((AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE))
                .cancel(PendingIntent.getBroadcast(
                        context, 0, new Intent(updateBatteryIntent)
                                .setClass(context, WidgetExtEventsReceiver.class),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                ));
    }

    @Override
    public final void onWidgetOptionsChanged(Context context, int[] appWidgetIds) {
        sendWidgetUpdate(context, appWidgetIds);

        if (WidgetPreferences.containsBatteryInAny(context, appWidgetIds)) {
            WidgetActionStarterHelper.scheduleAction(context, "ru.yandex.searchlib.widget.UPDATE_BATTERY");
        }
    }

    @Override
    public final void onWidgetsDeleted(Context context, int[] appWidgetIds) {
        // The base removal runs first, and apply updates the in-memory preferences at once, so the
        // check below over all widget ids no longer sees the deleted widgets' settings.
        super.onWidgetsDeleted(context, appWidgetIds);

        // The battery alarm is stopped only when no remaining widget shows battery; otherwise it
        // keeps running for the others.
        if (!WidgetPreferences.containsBatteryInAny(context, WidgetUtils.getAllWidgetIds(context))) {
            ((AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE))
                    .cancel(PendingIntent.getBroadcast(
                            context, 0, new Intent(context, WidgetExtEventsReceiver.class)
                                    .setAction("ru.yandex.searchlib.widget.UPDATE_BATTERY"),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    ));

            WidgetActionStarterProvider.getActionStarter(context);
            Intent updateBatteryIntent = new Intent("ru.yandex.searchlib.widget.UPDATE_BATTERY");
            ((AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE))
                    .cancel(PendingIntent.getBroadcast(
                            context, 0, new Intent(updateBatteryIntent)
                                    .setClass(context, WidgetExtEventsReceiver.class),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    ));
        }
    }
}
