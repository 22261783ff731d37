package ru.yandex.searchlib.widget.ext;

import android.content.Context;

import java.util.List;

/** The older widget settings screen's writes: its one line of enabled elements and its transparency, under the widget's id. */
public final class WidgetSettingsWriter {
    private WidgetSettingsWriter() {
    }

    public static void saveEnabledElements(Context context, List<String> elements, int widgetId) {
        WidgetPreferences.saveEnabledElements(context, elements, 0, widgetId);
    }

    public static void saveTransparency(Context context, int widgetId, int transparency) {
        WidgetPreferences.getMigratedPrefs(context).edit()
                .putInt(WidgetPreferences.getPrefKey(widgetId, "transparency"), transparency).apply();
    }
}
