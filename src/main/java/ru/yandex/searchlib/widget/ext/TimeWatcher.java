/*
 * Abstract base for objects started and stopped with a Context; the constructor ignores its
 * Accessor, and the API 17 variant implements start and stop as no-ops.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;

public abstract class TimeWatcher {

    public TimeWatcher(Accessor accessor) {
    }

    public abstract void start(Context context);

    public abstract void stop(Context context);

    // Marker type taken by the TimeWatcher constructor.
    public static abstract class Accessor {
    }

    public static class TimeWatcherApi17 extends TimeWatcher {
        public TimeWatcherApi17() {
            super(null);
        }

        @Override
        public final void start(Context context) {
        }

        @Override
        public final void stop(Context context) {
        }
    }
}
