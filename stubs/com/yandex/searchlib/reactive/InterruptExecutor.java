// Stand-in for the suggest SDK's InterruptExecutor (the maker's outside code; not served): an executor whose running task can be interrupted
package com.yandex.searchlib.reactive;

import java.util.concurrent.Executor;

public class InterruptExecutor implements Executor {
    public final Executor executor;
    public volatile Thread running;

    public InterruptExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(() -> {
            running = Thread.currentThread();
            try {
                task.run();
            } finally {
                running = null;
            }
        });
    }

    /** Whether a running task was interrupted. */
    public boolean interrupt() {
        Thread thread = running;
        if (thread != null) {
            thread.interrupt();
            return true;
        }
        return false;
    }
}
