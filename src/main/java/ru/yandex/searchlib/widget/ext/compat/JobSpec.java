/*
 * Pairs a job ID with the persistable extras that scheduleJob hands to the job scheduler.
 */
package ru.yandex.searchlib.widget.ext.compat;

import android.os.PersistableBundle;

class JobSpec {
    public final Integer jobId;
    public final PersistableBundle extras;

    public JobSpec(Integer jobId, PersistableBundle extras) {
        this.jobId = jobId;
        this.extras = extras;
    }
}
