package ru.yandex.searchlib.widget.ext.elements;

import android.content.Context;
import android.widget.RemoteViews;

public interface WidgetElement {
    /**
     * createRemoteViews builds an element's layout, and fillViews binds it for one widget id.
     */
    RemoteViews createRemoteViews(Context context);
    /** Each element overrides fillViews, or the older generation's updateRemoteViews, which hand on to each other. */
    default void fillViews(int widgetId, Context context, RemoteViews views) {
        updateRemoteViews(context, views, widgetId);
    }
    /** Each element overrides getColor, or the older generation's getPreviewBackgroundColor. */
    default int getColor(Context context) {
        return getPreviewBackgroundColor(context);
    }
    String getTitle(Context context);
    int getIcon();
    String getId();
    /** -1: no periodic update (the older generation's elements name none). */
    default int getUpdateInterval() {
        return -1;
    }

    default void updateRemoteViews(Context context, RemoteViews views, int widgetId) {
        fillViews(widgetId, context, views);
    }
    default int getPreviewBackgroundColor(Context context) {
        return getColor(context);
    }
    /** The older generation's place of the element in the widget's line; -1: none. */
    default int getPreferredPosition() {
        return -1;
    }
}
