/*
 * Carries a background outcome to the main thread. Kind 0 forwards a success value; any other kind
 * casts the result to Throwable and forwards it as an error. Both paths post to the task's main
 * handler and check handle.done there, so a handle already marked done, by an earlier callback or
 * by TaskHandle.cancel, suppresses delivery.
 */
package com.yandex.passport.legacy.lx;

import com.yandex.passport.legacy.async.ResultCallback;

public final class MainThreadCallback implements ResultCallback {

    public final int kind;
    public final ExecutorTask task;
    public final TaskHandle handle;
    public final ResultCallback callback;

    public MainThreadCallback(final ExecutorTask task, final TaskHandle handle, final ResultCallback callback, final int kind) {
        this.kind = kind;
        this.task = task;
        this.handle = handle;
        this.callback = callback;
    }

    @Override
    public final void onResult(final Object result) {
        // Delivers the outcome on the main thread unless the handle is already finished.
        switch (kind) {
            case 0: {
                Runnable r = () -> {
                    if (!handle.done) {
                        callback.onResult(result);
                        // done is set only after the callback returns, so a callback that throws
                        // leaves the handle not done.
                        handle.done = true;
                    }
                };

                task.mainHandler.post(r);
                break;
            }

            default: {
                // The cast runs on the calling thread before posting, so a non-Throwable result
                // fails there rather than on the main thread.
                final Throwable err = (Throwable) result;
                Runnable r = () -> {
                    if (!handle.done) {
                        callback.onResult(err);
                        handle.done = true;
                    }
                };

                task.mainHandler.post(r);
            }
        }
    }

}
