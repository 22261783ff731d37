package com.yandex.pulse.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the metrics SDK's (com.yandex.pulse) runnable scheduler, as app.proto's
 * BackoffScheduler extends it: b(delay) runs the runnable once on the main thread after the delay;
 * a new b replaces a run still pending.
 */
public class RunnableScheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable runnable;

    public RunnableScheduler(Runnable runnable) {
        this.runnable = runnable;
    }

    public final void b(long delayMs) {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, delayMs);
    }
}
