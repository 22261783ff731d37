/*
 * Starts or stops the notification service on API 21 and up. When the receiving package is unset
 * or is this app, start schedules an immediate JobScheduler job for NotificationJobService that
 * carries the two Params flags. Otherwise it broadcasts to NotificationStartBroadcastReceiver in
 * the target package, and falls back to the API 15 starter when no such receiver resolves. stop
 * cancels the job under the same fixed id.
 */
package ru.yandex.searchlib.notification;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.PersistableBundle;

import ru.yandex.searchlib.JobIdRegistry;
import ru.yandex.searchlib.util.JobSchedulerUtils;

@TargetApi(/* Build.VERSION_CODES.LOLLIPOP */ 21)
final class NotificationStarterApi21 implements NotificationStarter {

    /**
     * Shared by start and stop, so stop cancels exactly the job that start scheduled; scheduling
     * again under this id replaces a pending job rather than adding a second one.
     */
    public static final int jobId = JobIdRegistry.NOTIFICATION_SERVICE_ID;

    @Override
    public void stop(Context context) {
        // Any failure while cancelling, including a missing scheduler service, is swallowed, so
        // stop never throws.
        try {
            ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(jobId);
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public void start(Context context, Params params) {
        final String notificationsReceiverPackageName = params.packageName;
        final boolean forceUpdateNotification = params.forceUpdateNotification;
        final boolean updatePreferences = params.updatePreferences;

        if (notificationsReceiverPackageName == null || notificationsReceiverPackageName.equals(context.getPackageName())) {
            final JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            final PersistableBundle extras = new PersistableBundle();
            // PersistableBundle has no boolean putter on API 21, so the flags travel as the ints 1
            // or 0.
            extras.putInt("update_preferences", updatePreferences ? 1 : 0);
            extras.putInt("force_update_notification", forceUpdateNotification ? 1 : 0);
            final ComponentName jobService = new ComponentName(context, NotificationJobService.class);
            final JobInfo job = new JobInfo.Builder(jobId, jobService)
                    .setExtras(extras)
                    .setOverrideDeadline(0L)
                    .build();
            JobSchedulerUtils.scheduleJob(jobScheduler, job);
        } else {
            // the receiver belongs to another application
            final boolean forCrossApplication = notificationsReceiverPackageName != null
                    && !notificationsReceiverPackageName.equals(context.getPackageName());

            final ComponentName cn;
            if (forCrossApplication) {
                final String name = NotificationStartBroadcastReceiver.class.getCanonicalName();
                // The receiver is named by its canonical class name inside the other package, so
                // it resolves only if that app ships the class under the same name.
                cn = new ComponentName(notificationsReceiverPackageName, name);
            } else {
                cn = new ComponentName(context, NotificationStartBroadcastReceiver.class);
            }

            Intent intent = new Intent()
                    .setComponent(cn)
                    .putExtra("update_preferences", updatePreferences)
                    .putExtra("force_update_notification", forceUpdateNotification);

            if (forCrossApplication) {
                // Without this flag the broadcast skips apps in the stopped state, so a target app
                // that was never launched would not receive it.
                intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            }

            final PackageManager packageManager = context.getPackageManager();
            // Sends only when the explicit component resolves; otherwise the API 15 starter is
            // tried, and any exception it throws is ignored.
            if (!packageManager.queryBroadcastReceivers(intent, 0).isEmpty()) {
                context.sendBroadcast(intent);
            } else {
                try {
                    new NotificationStarterApi15().start(context, params);
                } catch (Exception e) {
                    // ignored
                }
            }
        }
    }

    @Override
    public String getId() {
        return "job_service";
    }
}
