/*
 * JobScheduler entry point that runs the notification update off the main thread. The two flags
 * arrive as int extras meaning true when equal to 1. The work runs on the library's background
 * executor and reports completion with jobFinished.
 */
package ru.yandex.searchlib.notification;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.BaseBundle;
import android.os.Build;

import ru.yandex.searchlib.SearchLibInternalCommon;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class NotificationJobService extends JobService {
    public static final int jobId = 0;

    @Override
    public final boolean onStartJob(final JobParameters jobParameters) {
        SearchLibInternalCommon.logJobRun(jobParameters);
        final BaseBundle extras = jobParameters.getExtras();
        // Any value other than 1 means false, including a missing key, which getInt reads as 0.
        final boolean updatePreferences = extras.getInt("update_preferences") == 1;
        final boolean forceUpdateNotification = extras.getInt("force_update_notification") == 1;
        SearchLibInternalCommon.getBackgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                NotificationController controller = ((DefaultBarComponent) SearchLibInternalCommon.getBarComponent()).createController();
                controller.updateNotification(NotificationJobService.this, updatePreferences, forceUpdateNotification);
                // False asks the scheduler not to reschedule this run.
                jobFinished(jobParameters, false);
            }
        });
        // True tells the system the job continues on another thread until jobFinished is called.
        return true;
    }

    @Override
    public final boolean onStopJob(final JobParameters jobParameters) {
        // Returning false means a stopped job is not rescheduled.
        return false;
    }
}
