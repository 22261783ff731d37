package ru.yandex.searchlib.widget.ext;

import android.app.job.JobParameters;

import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.Log;

/**
 * Deferred start used when the library isn't initialized yet. It runs on the low-priority
 * executor.
 */
class WidgetJobService$1 implements Runnable {

    public final WidgetJobService service;
    public final JobParameters params;

    public WidgetJobService$1(final WidgetJobService service, final JobParameters params) {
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
            // Blocks this worker thread, not the main thread, until initialization completes.
            SearchLibCommon.initLatch.await();
            // onStartJob already returned true, so a false result here must be closed with
            // jobFinished.
            if (!widgetJobService.startJobIntent(jobParameters)) {
                widgetJobService.jobFinished(jobParameters, false);
            }
        } catch (InterruptedException e) {
            int logLevel = Log.level;
            // Interrupted before init finished, so the job is finished with a reschedule
            // requested.
            widgetJobService.jobFinished(jobParameters, true);
        }
    }
}
