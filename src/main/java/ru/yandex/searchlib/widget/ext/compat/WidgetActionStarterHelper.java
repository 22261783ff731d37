/*
 * Starts widget actions either at once, through the action starter the provider picks, or later
 * through AlarmManager. Delayed and repeating alarms fire a broadcast that createBroadcast builds
 * for WidgetExtEventsReceiver. All alarms use the same request code with FLAG_UPDATE_CURRENT. A
 * new alarm for an action therefore replaces that action's earlier one, while different actions
 * get distinct intents.
 */
package ru.yandex.searchlib.widget.ext.compat;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.widget.ext.WidgetExtEventsReceiver;

/**
 * Starts a widget action now through the action starter, or later as an alarm broadcast to
 * WidgetExtEventsReceiver (request code 0, the intent the starters' cancelAll cancels).
 */
public abstract class WidgetActionStarterHelper {

    /**
     * Fifteen minutes, used as both the first delay and the period of scheduleAction.
     */
    public static final long REPEAT_INTERVAL_MS = TimeUnit.MINUTES.toMillis(15);

    public static void startAction(Context context, String action) {
        WidgetActionStarterProvider.getActionStarter(context).start(context, new Intent(action), null);
    }

    public static void sendAction(Context context, String action) {
        // sendAction and scheduleActionDelayed are plain aliases of the methods they call.
        startAction(context, action);
    }

    public static void startDelayed(Context context, String action, long delayMs) {
        // ELAPSED_REALTIME counts from boot, so clock changes do not move the alarm, and it does
        // not wake the device: one due during sleep fires on the next wake.
        getAlarmManager(context).set(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + delayMs, createBroadcast(context, action));
    }

    public static void scheduleActionDelayed(Context context, String action, long delayMs) {
        startDelayed(context, action, delayMs);
    }

    /** Repeats the action every REPEAT_INTERVAL_MS while the device is awake. */
    public static void scheduleAction(Context context, String action) {
        // Inexact: the platform may shift each run to batch alarms, so runs are roughly, not
        // exactly, fifteen minutes apart.
        getAlarmManager(context).setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + REPEAT_INTERVAL_MS, REPEAT_INTERVAL_MS,
                createBroadcast(context, action));
    }

    static PendingIntent createBroadcast(Context context, String action) {
        // The explicit receiver class makes the broadcast reach only this app's receiver;
        // FLAG_IMMUTABLE stops whoever fires it from filling in the intent.
        return PendingIntent.getBroadcast(context, 0,
                new Intent(action).setClass(context, WidgetExtEventsReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
    }
}
