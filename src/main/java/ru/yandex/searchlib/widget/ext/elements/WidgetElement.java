package ru.yandex.searchlib.widget.ext.elements;

import android.content.Context;
import android.widget.RemoteViews;

public interface WidgetElement {
    /**
     * createRemoteViews builds an element's layout, and fillViews binds it for one widget id.
     */
    RemoteViews createRemoteViews(Context context);
    void fillViews(int widgetId, Context context, RemoteViews views);
    int getColor(Context context);
    String getTitle(Context context);
    int getIcon();
    String getId();
    int getUpdateInterval();
}
