package ru.yandex.searchlib.informers;

import android.content.Context;
import android.widget.RemoteViews;

/** Draws one informer into the older bar's views (notification.NotificationBar). */
public interface InformerRenderer {
    /** Whether there is anything to draw; the bar skips a renderer that has nothing. */
    boolean hasData();

    void render(Context context, RemoteViews views, boolean showDescription);
}
