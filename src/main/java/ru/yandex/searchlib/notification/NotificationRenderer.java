/*
 * Fills the RemoteViews of the search-bar notification. updateViews first hides every informer,
 * rate, traffic and trend view. It then asks each registered factory (weather, traffic and
 * currency, added by the static block) for a renderer and draws the ones that have content. The
 * informer area is shown only if at least one was drawn. Next it shows the trend query when the
 * trend checker allows, and wires click intents for trend, search, voice, settings and logo.
 * Subclasses can change when the voice button shows and how its intent is set, through
 * isVoiceAvailable and setVoiceButtonIntent.
 */
package ru.yandex.searchlib.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.yandex.searchlib.TrendChecker;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.R;
import ru.yandex.searchlib.deeplinking.NotificationDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.InformerViewRendererFactory;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.main.BarRatesInformerViewRendererFactory;
import ru.yandex.searchlib.informers.main.BarTrafficInformerViewRendererFactory;
import ru.yandex.searchlib.informers.main.BarWeatherInformerViewRendererFactory;
import ru.yandex.searchlib.informers.main.MainInformers;
import ru.yandex.searchlib.informers.main.RatesInformerViewRenderer;
import ru.yandex.searchlib.informers.main.WeatherInformerViewRenderer;
import ru.yandex.searchlib.informers.trend.TrendData;
import ru.yandex.searchlib.voice.BaseStandaloneVoiceEngine;
import ru.yandex.searchlib.voice.StandaloneVoiceEngine;

import androidx.collection.ArrayMap;

public class NotificationRenderer {
    /**
     * Shared static map from informer id to factory, filled once by the static block at class load
     * and read on every updateViews call.
     */
    public static final Map<String, InformerViewRendererFactory> informerViewRendererFactories =
            new ArrayMap<String, InformerViewRendererFactory>(MainInformers.IDS.size());

    public boolean isVoiceAvailable(final Context context, final StandaloneVoiceEngine voiceEngine,
            final PendingIntent voicePendingIntent) {
        // In the base class voice counts as available exactly when a voice PendingIntent was
        // supplied; the context and engine are not consulted.
        return voicePendingIntent != null;
    }

    public void updateViews(final Context context, StandaloneVoiceEngine voiceEngine,
            final RemoteViews views,
            DefaultNotificationConfig notificationConfig, InformersSettings informersSettings,
            TrendSettings trendSettings,
            TrendChecker trendChecker, Map<String, InformerData> searchLibInformersData,
            UiConfig uiConfig,
            PendingIntent trendPendingIntent,
            PendingIntent searchPendingIntent,
            PendingIntent voicePendingIntent, PendingIntent settingsPendingIntent) {
        // Resets every view that later steps may show, so each later step only has to turn on what
        // applies to this update.
        views.setViewVisibility(R.id.yandex_bar_additional, View.GONE);
        views.setViewVisibility(R.id.yandex_bar_traffic_value, View.GONE);
        views.setViewVisibility(R.id.yandex_bar_traffic_semaphore, View.GONE);
        views.setViewVisibility(R.id.yandex_bar_traffic_description, View.GONE);
        views.setViewVisibility(R.id.yandex_bar_traffic_right_divider, View.GONE);
        for (RatesInformerViewRenderer.RatesViewIdsHolder holder : RatesInformerViewRenderer.RATES_VIEW_IDS) {
            RatesInformerViewRenderer.setRateVisible(views, holder, false);
        }
        views.setViewVisibility(R.id.yandex_bar_rates_additional_divider, View.GONE);
        WeatherInformerViewRenderer.resetViews(views);
        views.setViewVisibility(R.id.yandex_text, View.VISIBLE);
        views.setViewVisibility(R.id.yandex_bar_trend_query, View.GONE);

        final Resources resources = context.getResources();
        boolean infomerShown = false;
        // With null resources no renderer is built and infomerShown stays false, so the informer
        // area ends up hidden.
        if (resources != null) {
            final List<InformerViewRenderer> informerViewRenderers =
                    new ArrayList<InformerViewRenderer>(informerViewRendererFactories.size());

            for (Map.Entry<String, InformerViewRendererFactory> entry :
                    informerViewRendererFactories.entrySet()) {
                final String informerId = entry.getKey();
                // Only enabled informers get a renderer; data missing from the map reaches the
                // factory as null.
                if (informersSettings.isInformerEnabled(informerId)) {
                    InformerData informerData = searchLibInformersData.get(informerId);
                    InformerViewRenderer informerViewRenderer =
                            entry.getValue().create(context, notificationConfig, informerData,
                                    NotificationDeepLinkBuilder.create(informerId));
                    // Renderers without content are dropped, so they neither draw nor count toward
                    // the single-informer check below.
                    if (informerViewRenderer.hasContent()) {
                        informerViewRenderers.add(informerViewRenderer);
                    }
                }
            }
            // True only if the setting is on and exactly one renderer has content; for example,
            // weather and traffic both having content gives size 2 and false.
            boolean singleInformer =  informersSettings.isSingleInformerExpanded()
                    && informerViewRenderers.size() == 1;

            for (InformerViewRenderer informerViewRenderer : informerViewRenderers) {
                informerViewRenderer.render(context, views, singleInformer);
            }

            infomerShown = !informerViewRenderers.isEmpty();
        }

        // Visible only when at least one renderer drew.
        views.setViewVisibility(R.id.yandex_bar_additional,
                infomerShown ? View.VISIBLE : View.GONE);

        // Trend data is read under the key "trend" and cast to TrendData; with the trend setting
        // off it is null and the query view stays hidden.
        final TrendData trendData = trendSettings.isTrendEnabled()
                ? (TrendData) searchLibInformersData.get("trend")
                : null;

        if (trendData != null) {
            // Both checks must pass, and even then a null or empty text keeps the query hidden;
            // non-empty text is trimmed before display.
            boolean shouldShowTrend = trendChecker.isTrending(trendData)
                    && trendChecker.canShow(trendData);

            if (shouldShowTrend) {
                final String trendQuery = trendData.getText();
                if (!TextUtils.isEmpty(trendQuery)) {
                    views.setTextViewText(R.id.yandex_bar_trend_query, trendQuery.trim());
                    views.setViewVisibility(R.id.yandex_bar_trend_query, View.VISIBLE);
                }
            }
        }
        // The trend click intent is attached whether or not the query view was made visible.
        views.setOnClickPendingIntent(R.id.yandex_bar_trend_query, trendPendingIntent);
        views.setOnClickPendingIntent(R.id.yandex_bar_search_btn, searchPendingIntent);

        // When voice is available, voiceEngine must be a non-null BaseStandaloneVoiceEngine or
        // this cast and call throw; the button always gets the fixed mic drawable.
        if (isVoiceAvailable(context, voiceEngine, voicePendingIntent)) {
            ((BaseStandaloneVoiceEngine) voiceEngine).getMicIcon();
            views.setImageViewResource(R.id.yandex_bar_voice_btn, R.drawable.searchlib_bar_mic);
            views.setViewVisibility(R.id.yandex_bar_voice_btn, View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the button keeps its layout space.
            views.setViewVisibility(R.id.yandex_bar_voice_btn, View.INVISIBLE);
        }
        // Runs in both branches; in the base class an unavailable voice means the intent is null,
        // so null is attached.
        setVoiceButtonIntent(views, voicePendingIntent);

        // Passing null when settings are disabled leaves the settings button with no click action.
        views.setOnClickPendingIntent(R.id.prefs_button,
                uiConfig.isSettingsEnabled() ? settingsPendingIntent : null);

        // The logo opens a deep link whose path is "homepage".
        final Intent logoIntent = new NotificationDeepLinkBuilder(
                NotificationDeepLinkBuilder.createBaseUriBuilder().path("homepage")
        ).createIntent(context);
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated updates reuse the matching
        // PendingIntent and replace its extras.
        final PendingIntent pi = PendingIntent
                .getActivity(context, 0, logoIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.logo, pi);
    }

    public void setVoiceButtonIntent(final RemoteViews views, final PendingIntent intent) {
        views.setOnClickPendingIntent(R.id.yandex_bar_voice_btn, intent);
    }

    /**
     * Picks the layout variant that has the settings button when settings is true, and the plain
     * bar layout otherwise.
     */
    public static RemoteViews createViews(Context context, boolean settings) {
        return new RemoteViews(context.getPackageName(),
                settings ? R.layout.searchlib_yandex_bar_settings : R.layout.searchlib_yandex_bar);
    }

    static {
        // Each of the three factories is built with the same "default" argument; these keys are
        // the informer ids checked against InformersSettings.
        informerViewRendererFactories.put("weather",
                new BarWeatherInformerViewRendererFactory("default"));
        informerViewRendererFactories.put("traffic",
                new BarTrafficInformerViewRendererFactory("default"));
        informerViewRendererFactories.put("currency",
                new BarRatesInformerViewRendererFactory("default"));
    }
}
