package ru.yandex.searchlib.widget.ext;

import android.content.Context;

public abstract class TimeWatcher {

    /**
     * The argument is ignored. Subclasses pass null.
     */
    public TimeWatcher(TimeWatcher$1 accessor) {
    }

    public abstract void start(Context context);

    public abstract void stop(Context context);
}
