package ru.yandex.searchlib.widget.ext;

import android.content.Context;

import java.util.List;

/** What a widget shows: trends and the search line on or off, its transparency, its element ids by line. */
public interface WidgetSettings {
    boolean isTrendEnabled(Context context);

    boolean isSearchLineEnabled(Context context);

    int getTransparency(Context context);

    List getLineElementIds(Context context, int line);

    /** The older generation's elements: its one line, the first. */
    default List<String> getEnabledElements(Context context) {
        return getLineElementIds(context, 0);
    }
}
