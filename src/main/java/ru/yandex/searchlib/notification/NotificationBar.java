/*
 * Builds and fills the RemoteViews shown as the notification search bar. The package-private
 * drawNotification inflates one of two layouts, chosen by whether settings are enabled, and hands
 * it to the public overload, which can also draw into a view the caller already has. That overload
 * resets the four informer renderers and draws the enabled weather, currency and traffic
 * informers. It then adds the trend query when TrendSettings enables it and binds click intents
 * for the query, search, voice, settings and logo views.
 */
package ru.yandex.searchlib.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.bar.R;
import ru.yandex.searchlib.homepage.HomepageIntentFactory;
import ru.yandex.searchlib.informers.InformerDataProvider2;
import ru.yandex.searchlib.informers.InformerRenderer;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.main.RatesInformerData;
import ru.yandex.searchlib.informers.RatesInformerRenderer;
import ru.yandex.searchlib.informers.main.TrafficInformerData;
import ru.yandex.searchlib.informers.TrafficInformerRenderer;
import ru.yandex.searchlib.informers.TrendInformerRenderer;
import ru.yandex.searchlib.informers.trend.TrendResponse;
import ru.yandex.searchlib.informers.main.WeatherInformerData;
import ru.yandex.searchlib.informers.WeatherInformerRenderer;
import ru.yandex.searchlib.util.RemoteViewsUtils;

public class NotificationBar {

    /**
     * Path for a fresh view. The layout is picked from uiConfig.isSettingsEnabled(), the same flag
     * that later decides whether the settings button gets its intent.
     */
    @NonNull
    RemoteViews drawNotification(@NonNull final Context appContext,
                                 @NonNull final InformersSettings informersSettings,
                                 @NonNull final TrendSettings trendSettings,
                                 @NonNull final InformerDataProvider2 informerDataProvider2,
                                 @NonNull final UiConfig uiConfig,
                                 @Nullable final PendingIntent queryPendingIntent,
                                 @Nullable final PendingIntent mainButtonPendingIntent,
                                 @Nullable final PendingIntent searchButtonPendingIntent,
                                 @Nullable final PendingIntent prefsButtonPendingIntent) {
        final RemoteViews widgetView = makeRemoteViews(appContext, uiConfig.isSettingsEnabled());

        drawNotification(appContext, widgetView, informersSettings, trendSettings, informerDataProvider2, uiConfig,
                queryPendingIntent, mainButtonPendingIntent, searchButtonPendingIntent, prefsButtonPendingIntent);

        return widgetView;
    }

    public void drawNotification(@NonNull final Context appContext, @NonNull final RemoteViews yandexBarView,
            @NonNull final InformersSettings informersSettings,
            @NonNull final TrendSettings trendSettings,
            @NonNull final InformerDataProvider2 informerDataProvider,
            @NonNull final UiConfig uiConfig,
            @Nullable final PendingIntent queryPendingIntent,
            @Nullable final PendingIntent mainButtonPendingIntent,
            @Nullable final PendingIntent searchButtonPendingIntent,
            @Nullable final PendingIntent prefsButtonPendingIntent) {
        // The additional row is hidden before the informer slots are reset and redrawn. It is
        // shown again only if drawInformers returns true.
        yandexBarView.setViewVisibility(R.id.yandex_bar_additional, View.GONE);
        TrafficInformerRenderer.reset(yandexBarView);
        RatesInformerRenderer.reset(yandexBarView);
        WeatherInformerRenderer.reset(yandexBarView);
        TrendInformerRenderer.reset(yandexBarView);

        // hasInformers is true whenever context.getResources() is non-null, regardless of how many
        // informers were actually drawn.
        boolean hasInformers = drawInformers(appContext, yandexBarView, informersSettings, informerDataProvider);
        yandexBarView.setViewVisibility(R.id.yandex_bar_additional, hasInformers ? View.VISIBLE : View.GONE);

        // The trend response is read only when trends are enabled. It is rendered with its
        // description flag set to true, and only if the renderer reports data. Otherwise the trend
        // slot is left as the reset above set it.
        final TrendResponse trendResponse = trendSettings.isTrendEnabled() ? informerDataProvider.getTrendResponse() : null;
        if (trendResponse != null) {
            final InformerRenderer trendInformerRenderer = new TrendInformerRenderer(trendResponse);
            if (trendInformerRenderer.hasData()) {
                trendInformerRenderer.render(appContext, yandexBarView, true);
            }
        }
        // The query and main search clicks are bound on each draw with whatever intents the caller
        // passed, null included.
        RemoteViewsUtils.setOnClickIntent(yandexBarView,
                R.id.yandex_bar_trend_query, queryPendingIntent);
        RemoteViewsUtils.setOnClickIntent(yandexBarView,
                R.id.yandex_bar_search_btn, mainButtonPendingIntent);
        // Without a voice intent, the voice button is made INVISIBLE rather than GONE, so it keeps
        // its space in the layout, and its click intent is set to null.
        if (searchButtonPendingIntent != null) {
            yandexBarView.setViewVisibility(R.id.yandex_bar_voice_btn, View.VISIBLE);
            RemoteViewsUtils.setOnClickIntent(yandexBarView,
                    R.id.yandex_bar_voice_btn, searchButtonPendingIntent);
        } else {
            yandexBarView.setViewVisibility(R.id.yandex_bar_voice_btn, View.INVISIBLE);
            RemoteViewsUtils.setOnClickIntent(yandexBarView, R.id.yandex_bar_voice_btn, null);
        }
        // With settings disabled, the settings button gets a null intent even when the caller
        // passed one.
        RemoteViewsUtils.setOnClickIntent(yandexBarView, R.id.prefs_button, uiConfig.isSettingsEnabled() ? prefsButtonPendingIntent : null);
        // FLAG_UPDATE_CURRENT makes the homepage pending intent replace the extras of a matching
        // one that already exists.
        final PendingIntent intent = HomepageIntentFactory.getInstance().createIntent(appContext,
                PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViewsUtils.setOnClickIntent(yandexBarView, R.id.logo, intent);
    }

    @NonNull
    private RemoteViews makeRemoteViews(@NonNull Context context, boolean isShowButton) {
        int layoutId = isShowButton ? R.layout.searchlib_yandex_bar_settings : R.layout.searchlib_yandex_bar;
        return new RemoteViews(context.getPackageName(), layoutId);
    }

    /**
     * Collects renderers in the fixed order weather, currency, traffic. Each is added only if its
     * setting key is enabled, the provider returns non-null data and hasData() is true. All
     * collected renderers are then drawn into the same views.
     */
    private boolean drawInformers(@NonNull final Context context, @NonNull final RemoteViews views,
                                  @NonNull final InformersSettings prefs,
                                  @NonNull final InformerDataProvider2 informerDataStorage2) {
        if (context.getResources() != null) {
            List<InformerRenderer> informerRenderers = new ArrayList<>();
            if (prefs.isInformerEnabled("weather")) {
                final WeatherInformerData weatherData = informerDataStorage2.getWeatherData();
                if (weatherData != null) {
                    final InformerRenderer weatherInformerRenderer = new WeatherInformerRenderer(weatherData);
                    if (weatherInformerRenderer.hasData()) {
                        informerRenderers.add(weatherInformerRenderer);
                    }
                }
            }

            if (prefs.isInformerEnabled("currency")) {
                final RatesInformerData ratesData = informerDataStorage2.getRatesData();
                if (ratesData != null) {
                    final InformerRenderer ratesInformerRenderer = new RatesInformerRenderer(ratesData);
                    if (ratesInformerRenderer.hasData()) {
                        informerRenderers.add(ratesInformerRenderer);
                    }
                }
            }

            if (prefs.isInformerEnabled("traffic")) {
                final TrafficInformerData trafficData = informerDataStorage2.getTrafficData();
                if (trafficData != null) {
                    final InformerRenderer trafficInformerRenderer = new TrafficInformerRenderer(trafficData);
                    if (trafficInformerRenderer.hasData()) {
                        informerRenderers.add(trafficInformerRenderer);
                    }
                }
            }

            // Descriptions appear only when exactly one informer qualified and the
            // single-informer-expanded setting is on. For example, two informers with data both
            // render without descriptions, even with the setting on.
            final boolean showDescription = prefs.isSingleInformerExpanded() && (informerRenderers.size() == 1);
            for (InformerRenderer renderer : informerRenderers) {
                renderer.render(context, views, showDescription);
            }
            // Also returned when the list is empty. Only a null getResources() gives false and
            // skips informer drawing.
            return true;
        }
        return false;
    }
}
