/*
 * Describes the row and column limits of a widget grid and supplies the element id lists for each
 * line of a given widget.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;

import java.util.List;

public interface WidgetLayoutSettings {
    int getMinRows();

    int getMaxRows();

    int getColumnCount();

    int getMaxColumns();

    List<List<String>> getElementLayouts(Context context, int widgetId);
}
