package ru.yandex.searchlib.widget.ext.compat;

import android.content.Context;
import android.content.Intent;

/** Starts the widget's background actions (as jobs or through the widget service) and cancels them. */
public interface WidgetActionStarter {
    void start(Context context, Intent intent, Runnable afterSchedule);

    void cancelAll(Context context);
}
