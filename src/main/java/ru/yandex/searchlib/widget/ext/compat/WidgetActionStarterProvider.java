/*
 * Chooses, once per process, how widget actions are carried out, and then carries them out.
 * getActionStarter lazily builds one shared starter. Where the job scheduler is available, an
 * action is handled directly, turned into a job for WidgetJobService, or both. Otherwise each
 * action intent is forwarded to WidgetService. For jobs, scheduleJob looks up the action's job ID
 * in WidgetStartJobActionHelper and copies the needed extras into a PersistableBundle, since
 * JobInfo extras must be of that type. cancelAll on either starter cancels pending alarms and the
 * jobs or service that starter uses.
 */
package ru.yandex.searchlib.widget.ext.compat;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import java.util.List;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.deeplinking.DummyDeepLinkBuilder;
import ru.yandex.searchlib.util.DeviceUtils;
import ru.yandex.searchlib.util.JobSchedulerUtils;
import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchlib.widget.ext.WidgetExtEventsReceiver;
import ru.yandex.searchlib.widget.ext.WidgetJobIdRegistry;
import ru.yandex.searchlib.widget.ext.WidgetJobService;
import ru.yandex.searchlib.widget.ext.WidgetPreferences;
import ru.yandex.searchlib.widget.ext.WidgetService;

@SuppressLint("LongLogTag")
public abstract class WidgetActionStarterProvider {

    /**
     * Guards the first creation of instance, so concurrent first calls of getActionStarter end up
     * with one starter between them.
     */
    public static final Object lock = new Object();

    /**
     * Volatile so that a thread reading it outside the lock sees a fully built starter; it stays
     * null until the first getActionStarter call.
     */
    public static volatile BaseWidgetActionStarter instance;

    /**
     * Double-checked lazy creation. The unlocked read skips the lock once a starter exists. The
     * locked read stops a thread that waited on the lock from replacing the starter another thread
     * just built. The variant is chosen once, from Utils.isJobSchedulerAvailable.
     */
    public static WidgetActionStarter getActionStarter(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    if (Utils.isJobSchedulerAvailable(context)) {
                        instance = new WidgetActionStarterApi21();
                    } else {
                        instance = new WidgetActionStarterApi15();
                    }
                }
            }
        }

        return instance;
    }

    @TargetApi(21)
    public static class WidgetActionStarterApi21 extends BaseWidgetActionStarter {

        /**
         * Turns an action intent into one immediately due job. The action is looked up in
         * actionToJobId, and a null or unmapped action schedules nothing. Only the extras the job
         * needs are copied, in types PersistableBundle accepts. Example: UPDATE_INFORMERS_STARTED
         * with appWidgetId 5 schedules UPDATE_INFORMERS_STARTED_JOB_ID with extras {appWidgetId:
         * 5}.
         */
        public static void scheduleJob(Context context, Intent intent, Runnable afterSchedule) {
            String action = intent.getAction();
            JobSpec jobSpec = null;
            if (action != null) {
                Integer jobKey = WidgetStartJobActionHelper.actionToJobId.getOrDefault(action, null);
                if (jobKey != null) {
                    // Mapped actions with no case below, such as UPDATE_INFORMERS or
                    // UPDATE_BATTERY, still get a job, carrying this empty bundle.
                    PersistableBundle extras = new PersistableBundle();
                    switch (action) {
                        // start hands this action to WidgetActionHandler, so this branch is
                        // reached only when scheduleJob is called directly.
                        case "ru.yandex.searchlib.widget.APPWIDGET_UPDATE":
                            if (intent.hasExtra("appWidgetIds")) {
                                int[] appWidgetIds;

                                // An extra that is null or not an int array reads back as null and
                                // is stored as an empty array, so the job finds the key whenever
                                // the intent had it. Example: ids {3, 7} are copied as [3, 7].
                                Bundle originalExtras = intent.getExtras();
                                if (originalExtras != null) {
                                    appWidgetIds = null;
                                    if (originalExtras.containsKey("appWidgetIds")) {
                                        appWidgetIds = originalExtras.getIntArray("appWidgetIds");
                                    }

                                    if (appWidgetIds == null) {
                                        appWidgetIds = new int[0];
                                    }
                                } else {
                                    appWidgetIds = new int[0];
                                }

                                extras.putIntArray("appWidgetIds", appWidgetIds);
                            }
                            break;
                        // Like APPWIDGET_UPDATE, start routes this action to WidgetActionHandler
                        // rather than here.
                        case "ru.yandex.searchlib.widget.APPWIDGET_UPDATE_OPTIONS":
                            if (intent.hasExtra("appWidgetId")) {
                                extras.putInt("appWidgetId", intent.getIntExtra("appWidgetId", 0));
                            }
                            // A plain Bundle can't go into job extras, so only its int entries are
                            // copied into a persistable one; entries of other types are dropped.
                            if (intent.hasExtra("widgetOptions")) {
                                Bundle origOptions = intent.getBundleExtra("widgetOptions");
                                PersistableBundle persistableOptions = new PersistableBundle(4);
                                WidgetStartJobActionHelper.copyIntValues(origOptions, persistableOptions);
                                extras.putPersistableBundle("widgetOptions", persistableOptions);
                            }
                            break;
                        case "ru.yandex.searchlib.widget.PREFS_CHANGED":
                            if (intent.hasExtra("appWidgetId")) {
                                extras.putInt("appWidgetId", intent.getIntExtra("appWidgetId", 0));
                            }
                            if (intent.hasExtra("changedPrefs")) {
                                // The ArrayList extra becomes a String array, a type
                                // PersistableBundle accepts.
                                List<String> changedPrefs = intent.getStringArrayListExtra("changedPrefs");
                                extras.putStringArray("changedPrefs", changedPrefs.toArray(new String[changedPrefs.size()]));
                                // The line number is forwarded only when ELEMENTS is among the
                                // changes. For example, changedPrefs [ELEMENTS] with
                                // elementsLineNumber 2 adds elementsLineNumber 2, while a list
                                // without ELEMENTS drops it.
                                if (changedPrefs.contains("ELEMENTS") && intent.hasExtra("elementsLineNumber")) {
                                    extras.putInt("elementsLineNumber",
                                            intent.getIntExtra("elementsLineNumber", 0));
                                }
                            }
                            break;
                        // Same int-array handling as APPWIDGET_UPDATE, plus the names of the
                        // elements to refresh.
                        case "ru.yandex.searchlib.widget.UPDATE_SPECIFIC_INFORMERS":
                            if (intent.hasExtra("appWidgetIds")) {
                                int[] appWidgetIds;

                                Bundle originalExtras = intent.getExtras();
                                if (originalExtras != null) {
                                    appWidgetIds = null;
                                    if (originalExtras.containsKey("appWidgetIds")) {
                                        appWidgetIds = originalExtras.getIntArray("appWidgetIds");
                                    }

                                    if (appWidgetIds == null) {
                                        appWidgetIds = new int[0];
                                    }
                                } else {
                                    appWidgetIds = new int[0];
                                }

                                extras.putIntArray("appWidgetIds", appWidgetIds);
                            }

                            if (intent.hasExtra("elementsToUpdate")) {
                                extras.putStringArray("elementsToUpdate",
                                        intent.getStringArrayExtra("elementsToUpdate"));
                            }
                            break;
                        case "ru.yandex.searchlib.widget.REQUEST_UPDATE_INFORMERS":
                        case "ru.yandex.searchlib.widget.LINES_CHANGED":
                        case "ru.yandex.searchlib.widget.UPDATE_INFORMERS_STARTED":
                            if (intent.hasExtra("appWidgetId")) {
                                extras.putInt("appWidgetId", intent.getIntExtra("appWidgetId", 0));
                            }
                            break;
                    }

                    jobSpec = new JobSpec(jobKey, extras);
                }
            }

            if (jobSpec != null) {
                JobScheduler jobScheduler = (JobScheduler)
                        context.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                JobInfo.Builder builder = new JobInfo.Builder(jobSpec.jobId,
                        new ComponentName(context, WidgetJobService.class));
                // A zero override deadline makes the job due at once.
                builder.setOverrideDeadline(0L);
                builder.setExtras(jobSpec.extras);
                JobInfo jobInfo = builder.build();
                JobSchedulerUtils.scheduleJob(jobScheduler, jobInfo);
            }

            // Runs after scheduling, and also when no job was scheduled, so the callback fires on
            // every call that does not throw.
            if (afterSchedule != null) {
                afterSchedule.run();
            }
        }

        /**
         * Routes an action down one of three paths: direct handling by WidgetActionHandler, a job,
         * or extra work followed by a job. A null action does nothing, and afterSchedule is not
         * run in that case.
         */
        @Override
        public final void start(Context context, Intent intent, Runnable afterSchedule) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }

            switch (intent.getAction()) {
                // These three are handled at once by WidgetActionHandler, which receives
                // afterSchedule; no job is scheduled for them here.
                case "ru.yandex.searchlib.widget.APPWIDGET_UPDATE_OPTIONS":
                case "ru.yandex.searchlib.widget.APPWIDGET_UPDATE":
                case "ru.yandex.searchlib.widget.CANCEL_INFORMERS_UPDATE":
                    WidgetActionHandler.create(context).handleAction(context, intent, afterSchedule);
                    break;

                // When the app standby bucket value is above 10, an activity intent from
                // DummyDeepLinkBuilder is started first; the case then falls through to scheduling
                // the job.
                case "ru.yandex.searchlib.widget.REQUEST_UPDATE_INFORMERS":
                    if (DeviceUtils.getAppStandbyBucket2(context) > 10) {
                        context.startActivity(DummyDeepLinkBuilder.create().createIntent(context));
                    }
                    // fall through
                case "ru.yandex.searchlib.widget.UPDATE_SPECIFIC_INFORMERS":
                case "ru.yandex.searchlib.widget.UPDATE_INFORMERS":
                    // Only UPDATE_INFORMERS stamps the current time as
                    // successful_update_completed_time before its job is scheduled; the other
                    // cases reaching this point skip it.
                    if ("ru.yandex.searchlib.widget.UPDATE_INFORMERS".equals(action)) {
                        long now = System.currentTimeMillis();
                        WidgetPreferences
                                .getMigratedPrefs(context)
                                .edit()
                                .putLong("successful_update_completed_time", now)
                                .apply();
                    }

                    SearchLibInternalCommon.getWidgetFeaturesConfig();
                    scheduleJob(context, intent, afterSchedule);
                    break;

                // Every other action goes to scheduleJob, including actions with no job ID, for
                // which it only runs afterSchedule.
                default:
                    scheduleJob(context, intent, afterSchedule);
                    break;
            }
        }

        /**
         * Alarms are matched by intent equality (action and target component, not extras), so a
         * freshly built PendingIntent with the same action and receiver cancels an alarm set
         * elsewhere. Cancelling a job ID with nothing pending has no effect.
         */
        @Override
        public final void cancelAll(Context context) {
            Intent updateCancelledIntent = new Intent("ru.yandex.searchlib.informers.INFORMERS_UPDATE_CANCELLED");
            ((AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE))
                    .cancel(PendingIntent.getBroadcast(context, 0,
                            new Intent(updateCancelledIntent)
                                    .setClass(context, WidgetExtEventsReceiver.class),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

            final JobScheduler jobs =
                    (JobScheduler) context.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobs.cancel(WidgetJobIdRegistry.APPWIDGET_UPDATE_JOB_ID);
            jobs.cancel(WidgetJobIdRegistry.APPWIDGET_UPDATE_OPTIONS_JOB_ID);
            jobs.cancel(WidgetJobIdRegistry.PREFS_CHANGED_JOB_ID);
            jobs.cancel(WidgetJobIdRegistry.UPDATE_BATTERY_JOB_ID);
            jobs.cancel(WidgetJobIdRegistry.UPDATE_INFORMERS_JOB_ID);
            jobs.cancel(WidgetJobIdRegistry.UPDATE_TIME_JOB_ID);
            jobs.cancel(WidgetJobIdRegistry.CANCEL_INFORMERS_UPDATE_JOB_ID);
            jobs.cancel(WidgetJobIdRegistry.LOCATION_PERMISSION_GRANTED_JOB_ID);
            jobs.cancel(WidgetJobIdRegistry.UPDATE_INFORMERS_STARTED_JOB_ID);
            jobs.cancel(WidgetJobIdRegistry.REQUEST_UPDATE_INFORMERS_JOB_ID);

            Intent updateStandbyBucketIntent = new Intent("ru.yandex.searchlib.widget.UPDATE_STANDBY_BUCKET");
            ((AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE))
                    .cancel(PendingIntent.getBroadcast(context, 0,
                            new Intent(updateStandbyBucketIntent)
                                    .setClass(context, WidgetExtEventsReceiver.class),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }

    /**
     * Used where the job scheduler is unavailable: each action is forwarded to WidgetService as a
     * started service, without job IDs or extras conversion.
     */
    public static class WidgetActionStarterApi15 extends BaseWidgetActionStarter {

        @Override
        public final void start(Context context, Intent action, Runnable afterSchedule) {
            try {
                // The copy constructor keeps the action, data and extras, and setClass makes the
                // intent explicit for WidgetService.
                context.startService(
                        new Intent(action)
                                .setClass(context, WidgetService.class));

                // afterSchedule runs only if startService did not throw; on an exception the
                // callback is skipped and the error is logged.
                if (afterSchedule != null) {
                    afterSchedule.run();
                }
            } catch (Exception e) {
                SearchLibInternalCommon.getMetricaLogger().logError("Exception in start in WidgetActionStarterApi15", e);
            }
        }

        /**
         * Cancels the same informers-update-cancelled alarm as the API 21 variant, then stops
         * WidgetService, which here does the work that jobs do there.
         */
        @Override
        public final void cancelAll(Context context) {
            Intent cancelTimerUpdateIntent = new Intent("ru.yandex.searchlib.informers.INFORMERS_UPDATE_CANCELLED");
            ((AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE))
                    .cancel(PendingIntent.getBroadcast(context, 0,
                            new Intent(cancelTimerUpdateIntent)
                                    .setClass(context, WidgetExtEventsReceiver.class),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            context.stopService(new Intent(context, WidgetService.class));
        }
    }
}
