/*
 * Gives the caller a handle to a submitted task. cancel flags the task chain, cancels the future
 * and marks the handle done, so callbacks not yet run are skipped.
 */
package com.yandex.passport.legacy.lx;

import java.util.concurrent.Future;

public final class TaskHandle {

    public Future future;
    public boolean done;
    public ExecutorTask task;

    public final void cancel() {
        if (!done) {
            boolean cancelled = task.cancel();
            future.cancel(cancelled);
        }

        done = true;
    }

}
