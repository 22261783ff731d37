/*
 * Decides whether trends show in a widget by combining a global TrendConfig with per-widget
 * settings; a nested variant always reports trends off.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;

import ru.yandex.searchlib.TrendConfig;
import ru.yandex.searchlib.TrendSettings;

public class FilteredWidgetTrendSettings implements TrendSettings {

    public final Context context;
    public final WidgetSettings widgetSettings;
    public final TrendConfig trendConfig;

    public FilteredWidgetTrendSettings(final Context context,
                                       final WidgetSettings widgetSettings,
                                       final TrendConfig trendConfig) {
        this.context = context;
        this.widgetSettings = widgetSettings;
        this.trendConfig = trendConfig;
    }

    @Override
    public final boolean isTrendEnabled() {
        // Both must agree; when the config is off, widget settings are not consulted at all
        // because && short-circuits.
        return trendConfig.isTrendEnabled() && widgetSettings.isTrendEnabled(context);
    }

    public static class NoWidgetTrendSettings implements TrendSettings {

        @Override
        public final boolean isTrendEnabled() {
            return false;
        }

    }
}
