/*
 * One shared Scheduler runs informer updates through InformersUpdateService. Every alarm uses the
 * same PendingIntent: request code 0 with a non-forced update intent. So a new schedule replaces
 * the previous one's intent, isUpdateScheduled checks whether that PendingIntent exists, and
 * cancel removes it.
 */
package ru.yandex.searchlib.informers;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Schedules the informers' update runs: an alarm starts {@link InformersUpdateService}, which runs
 * the library's updater.
 */
public final class InformerDataUpdateSchedulerProvider {
    private static final Scheduler SCHEDULER = new Scheduler();

    private InformerDataUpdateSchedulerProvider() {
    }

    /**
     * The context is not used; every caller gets the same instance.
     */
    public static Scheduler getScheduler(Context context) {
        return SCHEDULER;
    }

    public static final class Scheduler {
        static Intent updateIntent(Context context, boolean force) {
            return new Intent(context, InformersUpdateService.class)
                    .putExtra(InformersUpdateService.EXTRA_FORCE, force);
        }

        static PendingIntent pendingIntent(Context context, int flags) {
            // FLAG_IMMUTABLE is added to whatever flags the caller passes; the fixed request code
            // and intent make every call match the same PendingIntent.
            return PendingIntent.getService(context, 0, updateIntent(context, false),
                    flags | PendingIntent.FLAG_IMMUTABLE);
        }

        /** Schedules the next run unless one is due already. */
        public void start(Application application) {
            // If the PendingIntent already exists nothing happens; otherwise a non-forced update
            // starts now, without an alarm.
            if (!isUpdateScheduled(application)) {
                startUpdate(application, false);
            }
        }

        public void scheduleUpdate(Context context, long delay) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // ELAPSED_REALTIME counts from boot and does not wake the device; a delay of 60000
            // fires a minute from now, replacing any earlier alarm set with this PendingIntent.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delay,
                    pendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT));
        }

        public boolean isUpdateScheduled(Context context) {
            // With FLAG_NO_CREATE the call returns null when no matching PendingIntent exists, so
            // this reports whether one was made and not yet cancelled.
            return pendingIntent(context, PendingIntent.FLAG_NO_CREATE) != null;
        }

        /** Runs an update now; a forced one fetches every enabled informer. */
        public void startUpdate(Context context, boolean force) {
            // The service starts straight away; unlike the alarm's intent, this one can carry
            // force set to true.
            context.startService(updateIntent(context, force));
        }

        public void cancel(Context context) {
            PendingIntent intent = pendingIntent(context, PendingIntent.FLAG_NO_CREATE);
            if (intent != null) {
                ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(intent);
                // Cancelling the PendingIntent itself as well makes isUpdateScheduled report false
                // afterwards.
                intent.cancel();
            }
        }
    }
}
