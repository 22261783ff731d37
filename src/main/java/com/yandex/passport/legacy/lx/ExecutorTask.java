/*
 * Runs a task on a shared cached thread pool and delivers its outcome on the main thread. submit
 * creates a TaskHandle and wraps the success and error callbacks in MainThreadCallback objects
 * bound to that handle. It then submits a wrapper of this task to EXECUTOR and stores the future
 * on the handle.
 */
package com.yandex.passport.legacy.lx;

import android.os.Handler;
import android.os.Looper;

import com.yandex.passport.legacy.async.ResultCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callables.CallableWrapper;
import executors.TaskWrapper;

public final class ExecutorTask extends AsyncTask {

    /**
     * Shared by all instances; the cached pool creates threads as needed and reuses idle ones.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final AsyncTask inner;

    public ExecutorTask(final AsyncTask inner) {
        // The inner task is also the parent, so cancelling this task cancels the inner chain too.
        super(inner);
        this.inner = inner;
    }

    @Override
    public final Object compute() throws Exception {
        return inner.compute();
    }

    public final TaskHandle submit(final ResultCallback onSuccess, final ResultCallback onError) {
        final TaskHandle handle = new TaskHandle();
        handle.task = this;

        final MainThreadCallback successCallback = new MainThreadCallback(this, handle, onSuccess, 0);
        final MainThreadCallback errorCallback = new MainThreadCallback(this, handle, onError, 1);

        final CallableWrapper body = new CallableWrapper(4, this);
        final TaskWrapper c = new TaskWrapper(successCallback, body, errorCallback, 2, false);

        handle.future = EXECUTOR.submit(c);

        return handle;
    }

}
