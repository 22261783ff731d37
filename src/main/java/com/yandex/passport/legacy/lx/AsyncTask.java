/*
 * Base of a small task chain: subclasses implement compute, and each task may have a parent.
 * cancel sets the flag on this task and on every parent up to the root, and it always ends up
 * returning true. checkCanceled throws a Failure once the flag is set, so compute bodies call it
 * between steps.
 */
package com.yandex.passport.legacy.lx;

import app.dispatch7.DispatchAdapter;
import callables.CallableWrapper;
import errors.Failure;

public abstract class AsyncTask {

    public final AsyncTask parent;

    public boolean cancelRequested;

    public AsyncTask(final AsyncTask r) {
        this.parent = r;
    }

    /**
     * Wraps the runnable in a CallableTask inside an ExecutorTask, submits it at once and returns
     * the handle.
     */
    public static TaskHandle fromRunnable(final Runnable r) {
        final CallableWrapper c = new CallableWrapper(5, r);
        final DispatchAdapter s = new DispatchAdapter(23);
        final DispatchAdapter f = new DispatchAdapter(24);

        return new ExecutorTask(new CallableTask(c)).submit(s, f);
    }

    public abstract Object compute() throws Exception;

    public final boolean cancel() {
        cancelRequested = true;

        if (parent != null) {
            // Propagate cancellation up the chain.
            return parent.cancel();
        } else {
            return true;
        }
    }

    public final void checkCanceled() {
        if (cancelRequested) {
            throw new Failure(0);
        }
    }

}
