/*
 * Reads one widget's display settings, each under the widget id given at construction. The trend
 * switch is read straight from the migrated preferences under a per-widget key and defaults to on
 * when unset. The search line, transparency and line elements go through WidgetPreferences helpers
 * with the same id.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;

import java.util.List;

/** One widget's settings, read from the widget preferences under its id. */
public class WidgetSettingsImpl implements WidgetSettings {
    public final int widgetId;

    public WidgetSettingsImpl(int widgetId) {
        this.widgetId = widgetId;
    }

    public final int getWidgetId() {
        return widgetId;
    }

    @Override
    public final boolean isTrendEnabled(Context context) {
        return WidgetPreferences.getMigratedPrefs(context)
                .getBoolean(WidgetPreferences.getPrefKey(widgetId, "trend_enabled"), true);
    }

    @Override
    public final boolean isSearchLineEnabled(Context context) {
        return WidgetPreferences.isSearchLineEnabled(context, widgetId);
    }

    @Override
    public final int getTransparency(Context context) {
        return WidgetPreferences.getTransparency(context, widgetId);
    }

    @Override
    public final List getLineElementIds(Context context, int line) {
        // Argument order differs here: WidgetPreferences takes the line before the widget id.
        return WidgetPreferences.getElementsForLine(context, line, widgetId);
    }
}
