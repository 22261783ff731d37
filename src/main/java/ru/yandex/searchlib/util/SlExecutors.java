/*
 * Holds two shared executors. One is a single low-priority thread, so its tasks run one after
 * another. The other is a cached pool at normal priority that grows with demand and names its
 * threads in sequence.
 */
package ru.yandex.searchlib.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SlExecutors {

    /**
     * The single worker runs at MIN_PRIORITY and is named "SL-low".
     */
    public static final ExecutorService lowPriorityExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public final Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("SL-low");
            thread.setPriority(Thread.MIN_PRIORITY);
            return thread;
        }
    });

    public static final ExecutorService cachedExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
        // The counter starts at 1, so threads are named SL-CLBR-1, SL-CLBR-2 and so on.
        public final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public final Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("SL-CLBR-" + threadCounter.getAndIncrement());
            thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        }
    });
}
