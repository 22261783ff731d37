/*
 * Turns scheduled jobs into widget intents and passes them to a WidgetActionHandler. If the search
 * library is not yet initialized, onStartJob hands the job to a low-priority executor, which waits
 * on the init latch and then runs the same conversion. startJobIntent looks up an intent action
 * for the job id, copies the extras that job kind carries from the job's PersistableBundle into
 * the Intent, and gives it to the handler with a JobFinish callback. The value returned to the
 * scheduler says whether the job is still running, so every path that returns true must end with
 * jobFinished.
 */
package ru.yandex.searchlib.widget.ext;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;

import java.util.ArrayList;
import java.util.Arrays;

import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.SlExecutors;
import ru.yandex.searchlib.widget.ext.compat.WidgetActionHandler;
import ru.yandex.searchlib.widget.ext.compat.WidgetStartJobActionHelper;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class WidgetJobService extends JobService {

    public static final int DEFAULT_JOB_ID = 0;

    /**
     * Created in onCreate, which runs before any onStartJob, so startJobIntent can use it
     * directly.
     */
    public WidgetActionHandler mActionHandler;

    @Override
    public final void onCreate() {
        super.onCreate();
        mActionHandler = WidgetActionHandler.create(this);
    }

    @Override
    public final boolean onStartJob(final JobParameters jobParams) {
        SearchLibInternalCommon.logJobRun(jobParams);
        // Returning true keeps the job alive while DeferredJobStart runs on another thread; that
        // runnable then has to call jobFinished itself.
        if (SearchLibCommon.instance == null) {
            // Start job asynchronously
            SlExecutors.lowPriorityExecutor.execute(new DeferredJobStart(this, jobParams));
            return true;
        }

        return startJobIntent(jobParams);
    }

    /**
     * Returns false for an unknown job id, since no intent is built; otherwise it returns whatever
     * the handler reports, with a JobFinish made for this job.
     */
    public final boolean startJobIntent(JobParameters jobParams) {
        final PersistableBundle extras = jobParams.getExtras();
        final int jobId = jobParams.getJobId();

        Intent widgetIntent = null;
        final String intentAction = (String) WidgetStartJobActionHelper.jobIdToAction.get(jobId);

        // An unknown job id leaves widgetIntent null, so the method returns false and the job
        // ends.
        if (intentAction == null) {
            "Unknown jobId ".concat(String.valueOf(jobId));
            int logLevel = Log.level;
        } else {
            widgetIntent = new Intent(intentAction);
            if (jobId == WidgetJobIdRegistry.OPTIONS_CHANGED_JOB_ID) {
                WidgetStartJobActionHelper.copyAppWidgetId(extras, widgetIntent);

                // The options are copied into a plain Bundle, because the PersistableBundle from
                // the job is not put on the Intent as it is.
                PersistableBundle widgetOptions = extras.getPersistableBundle("widgetOptions");
                if (widgetOptions != null) {
                    Bundle bundle = new Bundle(4);
                    WidgetStartJobActionHelper.copyIntValues(widgetOptions, bundle);
                    widgetIntent.putExtra("widgetOptions", bundle);
                }

            } else if (jobId == WidgetJobIdRegistry.PREFS_CHANGED_JOB_ID) {
                WidgetStartJobActionHelper.copyAppWidgetId(extras, widgetIntent);

                String[] strings = extras.getStringArray("changedPrefs");
                if (strings != null) {
                    // putStringArrayListExtra needs an ArrayList, so the array from the job extras
                    // is wrapped and copied.
                    ArrayList<String> stringArrayList = new ArrayList<>(Arrays.asList(strings));
                    widgetIntent.putStringArrayListExtra("changedPrefs", stringArrayList);
                    // The line number is forwarded only when the ELEMENTS preference changed and
                    // the key is present. Without the containsKey check, getInt would supply 0.
                    if (stringArrayList.contains("ELEMENTS") &&
                            extras.containsKey("elementsLineNumber")) {
                        // Copy lineNumber
                        widgetIntent.putExtra("elementsLineNumber",
                                extras.getInt("elementsLineNumber"));
                    }
                }
            } else if (jobId == WidgetJobIdRegistry.REQUEST_UPDATE_JOB_ID) {
                WidgetStartJobActionHelper.copyAppWidgetId(extras, widgetIntent);

            } else if (jobId == WidgetJobIdRegistry.UPDATE_WIDGETS_JOB_ID) {
                // The array is forwarded as stored and is null when the job had none.
                widgetIntent.putExtra("appWidgetIds",
                        extras.getIntArray("appWidgetIds"));

            } else if (jobId == WidgetJobIdRegistry.WIDGET_ADDED_JOB_ID
                    || jobId == WidgetJobIdRegistry.WIDGET_REMOVED_JOB_ID) {
                WidgetStartJobActionHelper.copyAppWidgetId(extras, widgetIntent);

            } else if (jobId == WidgetJobIdRegistry.UPDATE_SPECIFIC_ELEMENTS_JOB_ID) {
                widgetIntent.putExtra("appWidgetIds",
                        extras.getIntArray("appWidgetIds"));
                // The key is added only when the job carried a list, so receivers can tell "no
                // list" from an empty one.
                String[] elementsToUpdate = extras.getStringArray("elementsToUpdate");
                if (elementsToUpdate != null) {
                    widgetIntent.putExtra("elementsToUpdate", elementsToUpdate);
                }
            }
        }

        if (widgetIntent != null) {
            JobFinish jobCallback = new JobFinish(this, jobParams);
            return mActionHandler.handleAction(this, widgetIntent, jobCallback);
        } else {
            return false;
        }
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // Returning false means a job stopped by the system is not rescheduled.
        return false;
    }

    /**
     * Runs startJobIntent off the main thread once library initialization has released its latch.
     */
    static class DeferredJobStart implements Runnable {

        public final WidgetJobService service;
        public final JobParameters params;

        public DeferredJobStart(final WidgetJobService service, final JobParameters params) {
            this.service = service;
            this.params = params;
        }

        @Override
        public final void run() {
            JobParameters jobParameters = params;
            WidgetJobService widgetJobService = service;
            try {
                int logLevel = Log.level;
                BackgroundLoggerWrapper backgroundLogger = SearchLibInternalCommon.backgroundLogger;
                // Blocks this executor thread, not the service's main thread, until initialization
                // completes.
                SearchLibCommon.initLatch.await();
                // onStartJob already returned true, so when no handler work was started the job
                // must be finished here, or the scheduler would keep waiting.
                if (!widgetJobService.startJobIntent(jobParameters)) {
                    widgetJobService.jobFinished(jobParameters, false);
                }
            } catch (InterruptedException e) {
                int logLevel = Log.level;
                // An interrupted wait finishes the job with reschedule set to true, so the
                // scheduler runs it again later.
                widgetJobService.jobFinished(jobParameters, true);
            }
        }
    }

    /** Runs after the handler's work: tells the scheduler that the job is done. */
    static class JobFinish implements Runnable {

        public final WidgetJobService service;
        public final JobParameters params;

        public JobFinish(final WidgetJobService service, final JobParameters params) {
            this.service = service;
            this.params = params;
        }

        @Override
        public final void run() {
            // The handler's work is done, so the job is finished without a reschedule.
            service.jobFinished(params, false);
        }
    }
}
