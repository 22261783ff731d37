package ru.yandex.searchlib.widget.ext;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import java.util.Map;

import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.trend.TrendData;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;

/**
 * The widget's search line: shown as the widget's settings say, with the trend query as its text
 * while trends are on and the informers have one. Alone, it renders a widget of only its line.
 */
public class WidgetRendererSearchLine implements WidgetRenderer {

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
        renderButtons(context, views, widgetId);
    }

    /** The layout of the search line alone. */
    public int getLayoutId() {
        return R.layout.sl_widget_layout;
    }

    /** The line's buttons, for a design that has them; the plain line has none. */
    public void renderButtons(Context context, RemoteViews views, int widgetId) {
    }

    /** Shows the voice button with the icon; a tap opens the voice search. */
    public final void setVoiceButton(Context context, RemoteViews views, int widgetId, int iconRes) {
        views.setViewVisibility(R.id.searchlib_voice_search_btn, View.VISIBLE);
        views.setImageViewResource(R.id.searchlib_voice_search_btn, iconRes);
        final android.net.Uri.Builder builder = WidgetDeepLinkBuilder.createBaseBuilder().path("voiceSearchUi")
                .appendQueryParameter("widgetId", String.valueOf(widgetId));
        views.setOnClickPendingIntent(R.id.searchlib_voice_search_btn,
                new WidgetDeepLinkBuilder(builder).createPendingIntent(context, android.app.PendingIntent.FLAG_UPDATE_CURRENT));
    }

    @Override
    public RemoteViews createViews(Context context, int widgetId) {
        final RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutId());
        renderSearchLine(widgetId, context, views);
        return views;
    }

    @Override
    public RemoteViews createViewsForAction(Context context, int widgetId, String action, Bundle extras) {
        return createViews(context, widgetId);
    }
}
