package ru.yandex.searchlib.widget.ext;

import android.app.job.JobParameters;

/** Runs after the handler's work: tells the scheduler that the job is done. */
class WidgetJobService$2 implements Runnable {

    public final WidgetJobService service;
    public final JobParameters params;

    public WidgetJobService$2(final WidgetJobService service, final JobParameters params) {
        this.service = service;
        this.params = params;
    }

    @Override
    public final void run() {
        service.jobFinished(params, false);
    }
}
