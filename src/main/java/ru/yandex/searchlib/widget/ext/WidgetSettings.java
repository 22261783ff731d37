package ru.yandex.searchlib.widget.ext;

import android.content.Context;

import java.util.List;

/** What a widget shows: whether it is on and updates, and its element ids by line. */
public interface WidgetSettings {
    boolean isUpdateEnabled(Context context);

    boolean isEnabled(Context context);

    int getCount(Context context);

    List getItems(Context context, int groupNum);
}
