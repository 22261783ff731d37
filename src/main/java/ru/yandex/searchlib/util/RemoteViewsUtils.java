package ru.yandex.searchlib.util;

import android.app.PendingIntent;
import android.widget.RemoteViews;

/** RemoteViews helpers of the older bar. */
public final class RemoteViewsUtils {
    private RemoteViewsUtils() {
    }

    /** The view's click intent; null clears the one a reused view may hold. */
    public static void setOnClickIntent(RemoteViews views, int viewId, PendingIntent intent) {
        views.setOnClickPendingIntent(viewId, intent);
    }
}
