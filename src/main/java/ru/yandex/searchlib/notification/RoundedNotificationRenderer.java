/*
 * Renders the search notification in the rounded style, with a light or dark theme. The
 * constructor registers themed renderer factories for the weather, traffic and currency informers,
 * and the base renderer gets them through getInformerFactories. bindContent swaps in a compact or
 * expanded informer container before calling the base binding, then hides the first separator and
 * applies the dark-theme colours. getLayoutId picks the outer layout by the same theme.
 */
package ru.yandex.searchlib.notification;

import ru.yandex.searchlib.NotificationConfig;

import android.app.PendingIntent;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Map;

import androidx.collection.ArrayMap;

import ru.yandex.searchlib.R;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.deeplinking.NotificationDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.main.MainInformers;
import ru.yandex.searchlib.informers.main.RoundedBarRatesRendererFactory;
import ru.yandex.searchlib.informers.main.RoundedBarWeatherRendererFactory;
import ru.yandex.searchlib.informers.main.RoundedTrafficRendererFactory;
import ru.yandex.searchlib.informers.trend.TrendData;
import ru.yandex.searchlib.informers.trend.TrendWithHintViewRenderer;
import ru.yandex.searchlib.voice.BaseStandaloneVoiceEngine;

public class RoundedNotificationRenderer extends BaseSearchNotificationRenderer {

    /**
     * Maps an informer id to its factory; filled once in the constructor and returned as it is.
     */
    public final ArrayMap rendererFactories;
    /**
     * Must be non-null, since both switches on it throw NullPointerException for null; any value
     * other than "dark" is drawn as light.
     */
    public final String theme;

    public RoundedNotificationRenderer(final String theme) {
        // The capacity follows the number of known informer ids, although only three entries are
        // put.
        rendererFactories = new ArrayMap(MainInformers.INFORMER_IDS.size());
        this.theme = theme;

        RoundedBarWeatherRendererFactory weatherFactory = new RoundedBarWeatherRendererFactory();
        weatherFactory.theme = theme;
        rendererFactories.put("weather", weatherFactory);
        RoundedTrafficRendererFactory trafficFactory = new RoundedTrafficRendererFactory();
        trafficFactory.theme = theme;
        rendererFactories.put("traffic", trafficFactory);
        RoundedBarRatesRendererFactory ratesFactory = new RoundedBarRatesRendererFactory();
        ratesFactory.theme = theme;
        rendererFactories.put("currency", ratesFactory);
    }

    @Override
    public final void bindContent(Context context, BaseStandaloneVoiceEngine voiceEngine, RemoteViews remoteViews,
                                  TrendSettings trendSettings, Map data, UiConfig uiConfig,
                                  InformersSettings informersSettings, ArrayList informerIds,
                                  PendingIntent contentIntent, PendingIntent queryIntent,
                                  PendingIntent searchIntent, PendingIntent voiceIntent,
                                  NotificationConfig config, NotificationDeepLinkBuilder deepLinkBuilder,
                                  boolean immediateRender) {
        // Clearing first keeps repeated binds from stacking containers inside the wrapper.
        remoteViews.removeAllViews(R.id.informers_wrapper);
        // immediateRender picks the expanded container and the big rounded background; otherwise
        // the compact ones are used.
        RemoteViews informersContainer = new RemoteViews(context.getPackageName(), immediateRender ? R.layout.b_search_notification_info_expanded : R.layout.b_search_notification_info_rounded);
        remoteViews.addView(R.id.informers_wrapper, informersContainer);
        remoteViews.setInt(R.id.informers_wrapper, "setBackgroundResource", immediateRender ? R.drawable.yandex_search_background_rounded_big : R.drawable.yandex_search_background_rounded);

        // Runs after the container is in the wrapper and before the changes below, so those
        // changes override anything it set on the same views.
        super.bindContent(context, voiceEngine, remoteViews,
                trendSettings, data, uiConfig, informersSettings, informerIds, contentIntent, queryIntent, searchIntent,
                voiceIntent, config, deepLinkBuilder, immediateRender);

        // The rounded style never shows the first separator.
        remoteViews.setViewVisibility(R.id.separator_1, View.GONE);

        switch (theme) {
            case "dark":
                // The dark theme tints the slogan icon and darkens the bar background; the light
                // theme keeps the layout's own colours.
                remoteViews.setInt(R.id.slogan_icon, "setColorFilter", context.getResources().getColor(R.color.search_rounded_notification_dark_slogan_icon));
                remoteViews.setInt(R.id.bar_content, "setBackgroundResource", R.color.yandex_search_background_rounded_dark);
                break;
            case "light":
            default:
                break;
        }
    }

    @Override
    public final ArrayMap getInformerFactories() {
        return rendererFactories;
    }

    @Override
    public final int getLayoutId() {
        switch (theme) {
            case "dark":
                return R.layout.b_search_notification_rounded_dark;
            case "light":
            default:
                return R.layout.b_search_notification_rounded;
        }
    }

    @Override
    public final int getVoiceIconRes() {
        return R.drawable.mic;
    }

    @Override
    public final TrendWithHintViewRenderer createTrendRenderer(TrendData trendData) {
        return new TrendWithHintViewRenderer(trendData);
    }
}
