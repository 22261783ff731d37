package ru.yandex.searchlib.notification;

import android.content.Context;
import android.widget.RemoteViews;

/** Draws one informer into the notification bar's views. */
public interface InformerViewRenderer {
    boolean canBeShown();

    void show(Context context, RemoteViews remoteViews, int countAdditional);
}
