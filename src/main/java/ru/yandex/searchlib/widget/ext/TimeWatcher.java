package ru.yandex.searchlib.widget.ext;

import android.content.Context;

public abstract class TimeWatcher {

    /**
     * The argument is ignored. Subclasses pass null.
     */
    public TimeWatcher(Accessor accessor) {
    }

    public abstract void start(Context context);

    public abstract void stop(Context context);

    // Marker type taken by the TimeWatcher constructor.
    public static abstract class Accessor {
    }
}
