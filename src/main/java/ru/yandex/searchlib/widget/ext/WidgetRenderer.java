package ru.yandex.searchlib.widget.ext;

import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

/** Makes a widget's views: all of them, or only those an action changes. */
public interface WidgetRenderer {
    RemoteViews createViews(Context context, int widgetId);

    /** The older generation's name of createViews. */
    default RemoteViews render(Context context, int widgetId) {
        return createViews(context, widgetId);
    }

    RemoteViews createViewsForAction(Context context, int widgetId, String action, Bundle extras);
}
