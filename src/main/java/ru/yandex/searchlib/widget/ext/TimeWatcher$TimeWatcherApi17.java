package ru.yandex.searchlib.widget.ext;

import android.content.Context;

/**
 * Its start and stop do nothing, so no time changes are watched.
 */
public class TimeWatcher$TimeWatcherApi17 extends TimeWatcher {
    public TimeWatcher$TimeWatcherApi17() {
        super(null);
    }

    @Override
    public final void start(Context context) {
    }

    @Override
    public final void stop(Context context) {
    }
}
