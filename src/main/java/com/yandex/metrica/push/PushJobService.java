/*
 * Runs push commands as JobScheduler jobs. schedule() turns a command Bundle into a job: each
 * PROCESS_PUSH gets its own id from nextJobId, INIT_PUSH_TOKEN and REFRESH_TOKEN share the fixed
 * JOB_ID, and any other command is dropped. When a job starts, onStartJob posts its parameters to
 * a handler on a private HandlerThread. That handler rebuilds an Intent from the job extras,
 * passes it to the l created in onCreate, and then reports the job finished.
 */
package com.yandex.metrica.push;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.metrica.push.a.k;
import com.yandex.metrica.push.a.l;
import com.yandex.metrica.push.a.m;
import com.yandex.metrica.push.a.n;

@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
public class PushJobService extends JobService {

    /**
     * Fixed id for token jobs and the lower bound of the push id range. Scheduling a job whose id
     * is already pending replaces that job, so repeated token commands leave only the newest one.
     */
    private static final int JOB_ID = 1512312345;

    private final static Object LOCK = new Object();

    @Nullable
    private Looper looper;
    @Nullable
    private PushJobHandler handler;
    @Nullable
    private l commands;

    @Override
    public void onCreate() {
        super.onCreate();

        final HandlerThread thread = new HandlerThread("PushJobService");
        thread.start();
        looper = thread.getLooper();
        handler = new PushJobHandler(looper);
        commands = new l(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        if (looper != null) {
            // quitSafely lets messages that are already due finish before the thread stops.
            looper.quitSafely();
        }
        super.onDestroy();
    }

    @Override
    public boolean onStartJob(@NonNull final JobParameters params) {
        if (handler != null) {
            final Message message = handler.obtainMessage();
            message.obj = params;
            handler.sendMessage(message);
        }
        // True tells the system the work goes on in the handler thread; jobFinished in
        // PushJobHandler ends it.
        return true;
    }

    @Override
    public boolean onStopJob(@NonNull final JobParameters params) {
        // False asks the system not to reschedule a job it stops early.
        return false;
    }

    public static void schedule(@NonNull final Context applicationContext, @NonNull final Bundle bundle) {
        final JobScheduler scheduler = (JobScheduler) applicationContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        final JobInfo.Builder builder;
        final String command = bundle.getString("com.yandex.metrica.push.extra.COMMAND");
        if ("com.yandex.metrica.push.command.PROCESS_PUSH".equals(command)) {
            builder = new JobInfo.Builder(nextJobId(applicationContext), getComponentName(applicationContext));
        } else if ("com.yandex.metrica.push.command.INIT_PUSH_TOKEN".equals(command)) {
            builder = new JobInfo.Builder(JOB_ID, getComponentName(applicationContext));
        } else if ("com.yandex.metrica.push.command.REFRESH_TOKEN".equals(command)) {
            builder = new JobInfo.Builder(JOB_ID, getComponentName(applicationContext));
        } else {
            return;
        }

        builder.setExtras(k.a(bundle));
        // A zero deadline lets the job run at once instead of waiting on any constraint.
        builder.setOverrideDeadline(0L);
        scheduler.schedule(builder.build());
    }

    @NonNull
    private static ComponentName getComponentName(@NonNull final Context applicationContext) {
        return new ComponentName(applicationContext.getPackageName(), PushJobService.class.getName());
    }

    // Push job ids rotate within a fixed range and are persisted between calls.
    private synchronized static int nextJobId(@NonNull final Context applicationContext) {
        synchronized (LOCK) {
            final n preferences = m.a(applicationContext).e;
            int jobId = preferences.a("job_id");
            // Worked range: a stored JOB_ID+999 is in range and becomes JOB_ID+1000. On the next
            // call JOB_ID+1000 is out of range, is reset to JOB_ID and yields JOB_ID+1, so push
            // ids never equal JOB_ID.
            if (jobId < JOB_ID || jobId > JOB_ID + 999) {
                jobId = JOB_ID;
            }
            preferences.a("job_id", ++jobId);
            return jobId;
        }
    }

    final class PushJobHandler extends Handler {
        public PushJobHandler(@NonNull final Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(@NonNull final Message msg) {
            final JobParameters params = (JobParameters) msg.obj;
            // The job extras are a PersistableBundle, so they are copied into a Bundle to build
            // the Intent.
            final Intent intent = new Intent().putExtras(new Bundle(params.getExtras()));
            if (commands != null) {
                commands.a(PushJobService.this, intent);
            }
            // Runs whether or not commands exists, with false so the finished job is not
            // rescheduled.
            jobFinished(params, false);
        }
    }

}
