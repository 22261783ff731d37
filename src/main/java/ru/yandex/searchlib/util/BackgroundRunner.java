package ru.yandex.searchlib.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The older generation's runner (notification/NotificationServiceStarter): a task queued on the
 * main thread, so the executor's thread hands it on rather than running it (the thread is a guess).
 */
public final class BackgroundRunner {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private BackgroundRunner() {
    }

    public static void post(Runnable task) {
        HANDLER.post(task);
    }
}
