/*
 * Wraps JobScheduler.schedule so that failures become a false return plus a logged error instead
 * of an exception.
 */
package ru.yandex.searchlib.util;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import ru.yandex.searchlib.SearchLibInternalCommon;

@TargetApi(21)
public abstract class JobSchedulerUtils {

    public static boolean scheduleJob(final JobScheduler jobScheduler, final JobInfo jobInfo) {
        // Starting at 0, which is not RESULT_SUCCESS, makes a thrown exception count as a failure.
        // The logged exception is null when schedule simply returned a failure code.
        int resultCode = 0;
        Exception exception = null;

        try {
            resultCode = jobScheduler.schedule(jobInfo);
        } catch (Exception e) {
            exception = e;
        }

        if (resultCode != JobScheduler.RESULT_SUCCESS) {
            SearchLibInternalCommon.getMetricaLogger().logError("JobScheduler.schedule() failed!", exception);
            return false;
        }

        return true;
    }

}
