package ru.yandex.searchlib.widget.ext;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import java.util.Map;

import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.informers.trend.TrendData;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;

/**
 * The widget's search line: shown as the widget's settings say, with the trend query as its text
 * while trends are on and the informers have one.
 */
public class WidgetRendererSearchLine {

    public final WidgetSettings settings;
    public final TrendSettings trendSettings;
    public final WidgetFeaturesConfig featuresConfig;
    public final Map informersData;

    public WidgetRendererSearchLine(WidgetSettings settings, TrendSettings trendSettings,
                                    WidgetFeaturesConfig featuresConfig, Map informersData) {
        this.settings = settings;
        this.trendSettings = trendSettings;
        this.featuresConfig = featuresConfig;
        this.informersData = informersData;
    }

    public final void renderSearchLine(int widgetId, Context context, RemoteViews views) {
        views.setViewVisibility(R.id.searchline, settings.isSearchLineEnabled(context) ? View.VISIBLE : View.GONE);
        final Object trend = informersData.get("trend");
        final String text = trendSettings.isTrendEnabled() && trend instanceof TrendData
                ? ((TrendData) trend).getText() : null;
        views.setTextViewText(R.id.searchline, text);
    }
}
