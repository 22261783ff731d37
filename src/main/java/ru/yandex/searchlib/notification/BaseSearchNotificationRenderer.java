/*
 * Renders the search-bar RemoteViews for subclasses, which supply the layout id and the informer
 * renderer factories. createRemoteViews hides every informer view and keeps renderers only for
 * enabled informers that have content, then calls bindContent. bindContent draws the trend or a
 * search hint, reports a trend change, wires the click intents and renders the kept informers.
 * Subclasses can override the primary-click, voice and trend hooks that bindContent calls. The
 * last trend text is kept in shared preferences, so the change event fires only when that text
 * differs.
 */
package ru.yandex.searchlib.notification;

import ru.yandex.searchlib.NotificationConfig;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Map;

import androidx.collection.ArrayMap;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.deeplinking.NotificationDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.InformerViewRendererFactory;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.main.RatesInformerViewRenderer;
import ru.yandex.searchlib.informers.trend.TrendData;
import ru.yandex.searchlib.informers.trend.TrendUtils;
import ru.yandex.searchlib.informers.trend.TrendWithHintViewRenderer;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.util.StringUtils;
import ru.yandex.searchlib.voice.BaseStandaloneVoiceEngine;
import ru.yandex.searchlib.R;

public abstract class BaseSearchNotificationRenderer
{
    /**
     * The primary view gets bubbleIntent only when UiConfig reports bar support; otherwise its
     * click intent is set to null.
     */
    public void setPrimaryClickIntent(@NonNull Context context,
                                      @NonNull RemoteViews remoteViews,
                                      @NonNull UiConfig uiConfig,
                                      @Nullable PendingIntent bubbleIntent)
    {
        remoteViews.setOnClickPendingIntent(2131427806,
                uiConfig.isBarSupported() ? bubbleIntent : null);
    }

    public void setVoiceClickIntent(@NonNull RemoteViews remoteViews, @Nullable PendingIntent voiceQueryIntent)
    {
        remoteViews.setOnClickPendingIntent(2131428205, voiceQueryIntent);
    }

    /**
     * By default the voice button shows whenever an intent exists; context and voiceEngine are
     * there for overrides.
     */
    public boolean hasVoiceIntent(@NonNull Context context,
                                  @NonNull BaseStandaloneVoiceEngine voiceEngine,
                                  @Nullable PendingIntent voiceQueryIntent)
    {
        return voiceQueryIntent != null;
    }

    /**
     * Subclasses can swap the trend renderer here. The renderer is created even for null data,
     * because bindContent always reads its display state.
     */
    public TrendWithHintViewRenderer createTrendRenderer(TrendData trendData)
    {
        return new TrendWithHintViewRenderer(trendData);
    }
    public int getVoiceIconRes()
    {
        return 2131231116;
    }

    public void bindContent(
            @NonNull Context context,
            @NonNull BaseStandaloneVoiceEngine voiceEngine,
            @NonNull RemoteViews remoteViews,
            @NonNull TrendSettings trendSettings,
            @NonNull Map<String, ?> dataMap,
            @NonNull UiConfig uiConfig,
            @NonNull InformersSettings informersSettings,
            @NonNull ArrayList<InformerViewRenderer> viewRenderers,
            @Nullable PendingIntent queryIntent,
            @Nullable PendingIntent searchIntent,
            @Nullable PendingIntent voiceQueryIntent,
            @Nullable PendingIntent bubbleIntent,
            @NonNull NotificationConfig notificationConfig,
            @NonNull NotificationDeepLinkBuilder deepLinkBuilder,
            boolean hasAtLeastOneVisibleInformer)
    {

        // Trend data is looked up only while trends are enabled, so a disabled setting behaves
        // exactly like missing data.
        final TrendData trendData = trendSettings.isTrendEnabled()
                ? (TrendData) dataMap.get("trend") : null;

        MetricaLogger metricaLogger = SearchLibInternalCommon.getMetricaLogger();
        LocalPreferencesHelper localPreferencesHelper = SearchLibInternalCommon.getLocalPreferencesHelper();

        TrendWithHintViewRenderer trendViewRenderer = createTrendRenderer(trendData);

        int displayState;
        // Without trend data, the hint view shows the default search hint text instead.
        if (trendData != null)
        {
            trendViewRenderer.render(context, remoteViews, true);
        }
        else
        {
            remoteViews.setTextViewText(2131428204, context.getString(R.string.searchlib_bar_search_hint));
            remoteViews.setViewVisibility(2131428204, View.VISIBLE);
        }
        // The display state is read after either branch and later mapped to the draw_result
        // parameter.
        displayState = trendViewRenderer.getDisplayState();

        SharedPreferences preferences = localPreferencesHelper.getMigratedPreferences().sharedPreferences;
        // The stored text is compared with the new trend text through StringUtils.equalsNullable.
        // When they differ, the new text is saved, the stored meta is cleared and
        // searchlib_trend_changed is reported.
        String oldTrendString = preferences.getString("trend_last_string", null);
        preferences.getString("trend_last_meta", null);

        String newTrendString = trendData == null ? null : trendData.getText();

        if (!StringUtils.equalsNullable(oldTrendString, newTrendString))
        {
            preferences.edit().putString("trend_last_string", newTrendString).apply();

            preferences.edit().putString("trend_last_meta", null).apply();

            // The event holds the trend text, an empty_data flag, the freshness flag, and an age
            // of -1 without data or 0 with it.
            ParamsBuilder paramsBuilder = MetricaLogger.createParamsBuilder(4);
            Map params = paramsBuilder.params;
            params.put("kind", "bar");
            params.put("trend", newTrendString);
            params.put("meta", null);
            params.put("empty_data", trendData == null || TextUtils.isEmpty(trendData.getText()));
            params.put("fresh", trendData != null && 0L < TrendUtils.TTL_SECONDS);
            params.put("age", trendData == null ? -1L : 0L);
            String drawResult;
            // Example: display state 2 is logged as "not_fresh", and any state outside 0 to 3 is
            // logged as "unknown".
            switch (displayState)
            {
                case 0:
                    drawResult = "success";
                    break;
                case 1:
                    drawResult = "no_data";
                    break;
                case 2:
                    drawResult = "not_fresh";
                    break;
                case 3:
                    drawResult = "trend_empty";
                    break;
                default:
                    drawResult = "unknown";
                    break;
            }
            params.put("draw_result", drawResult);
            metricaLogger.reportEvent("searchlib_trend_changed", paramsBuilder);
        }

        // The hint view and the search view each get their own intent from the view model.
        remoteViews.setOnClickPendingIntent(2131428204, queryIntent);
        remoteViews.setOnClickPendingIntent(2131428197, searchIntent);

        // Voice intent
        if (hasVoiceIntent(context, voiceEngine, voiceQueryIntent))
        {
            remoteViews.setImageViewResource(2131428205, getVoiceIconRes());
            remoteViews.setViewVisibility(2131428205, View.VISIBLE);
        }
        else
        {
            remoteViews.setViewVisibility(2131428205, View.GONE);
        }
        // The voice click intent is set even when the view is hidden; a null intent clears any
        // earlier one.
        setVoiceClickIntent(remoteViews, voiceQueryIntent);

        setPrimaryClickIntent(context, remoteViews, uiConfig, bubbleIntent);
        // Informers
        Uri.Builder homepageBuilder = NotificationDeepLinkBuilder
                .getUriBuilder()
                .path("homepage");

        // Both retail views open the same homepage deep link. FLAG_UPDATE_CURRENT makes an
        // existing matching PendingIntent take the new extras.
        PendingIntent retailIntent = new NotificationDeepLinkBuilder(homepageBuilder)
                .buildPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(2131427726, retailIntent);
        remoteViews.setOnClickPendingIntent(2131427728, retailIntent);

        if (hasAtLeastOneVisibleInformer)
        {
            // Each renderer receives true only when settings ask for a single expanded informer
            // and exactly one renderer was kept.
            boolean onlyInformer = informersSettings.isSingleInformerExpanded() && viewRenderers.size() == 1;
            for (InformerViewRenderer viewRenderer : viewRenderers)
            {
                viewRenderer.render(context, remoteViews, onlyInformer);
            }

            // The informer container is shown only when at least one renderer had content.
            remoteViews.setViewVisibility(2131428187, View.VISIBLE);
        }
        else
        {
            remoteViews.setViewVisibility(2131428187, View.GONE);
        }
    }

    /**
     * model must be a SearchBarViewModel; any other type throws ClassCastException at the cast.
     */
    public final RemoteViews createRemoteViews(@NonNull final Context context,
                                               @NonNull final Object model)
    {
        SearchBarViewModel viewModel = (SearchBarViewModel) model;
        final int layout = getLayoutId();
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layout);

        // Hide all informers
        remoteViews.setViewVisibility(2131428187, View.GONE);
        remoteViews.setViewVisibility(2131428203, View.GONE);
        remoteViews.setViewVisibility(2131428202, View.GONE);
        remoteViews.setViewVisibility(2131428200, View.GONE);
        remoteViews.setViewVisibility(2131428201, View.GONE);

        // Every rates slot's container, title, value and diff views start hidden, like the other
        // informer views above.
        for (RatesInformerViewRenderer.RatesViewIdsHolder ratesContainer : RatesInformerViewRenderer.RATES_VIEW_IDS)
        {
            remoteViews.setViewVisibility(ratesContainer.containerId, View.GONE);
            remoteViews.setViewVisibility(ratesContainer.titleId, View.GONE);
            remoteViews.setViewVisibility(ratesContainer.valueId, View.GONE);
            remoteViews.setViewVisibility(ratesContainer.diffId, View.GONE);
        }

        remoteViews.setViewVisibility(2131428188, View.GONE);
        remoteViews.setViewVisibility(2131428210, View.GONE);
        remoteViews.setViewVisibility(2131428208, View.GONE);
        remoteViews.setViewVisibility(2131428207, View.GONE);
        remoteViews.setViewVisibility(2131428209, View.GONE);

        @NonNull ArrayMap<String, InformerViewRendererFactory> informerFactories = getInformerFactories();
        // The renderer list follows the factory map's iteration order, and that order is the
        // render order.
        ArrayList<InformerViewRenderer> informerViewRenderers = new ArrayList<>(informerFactories.size());
        for (Map.Entry<String, InformerViewRendererFactory> entry : informerFactories.entrySet())
        {
            String informerKey = entry.getKey();
            // Disabled informers are skipped before any renderer is created. Renderers without
            // content are dropped as well, so the visibility flag below counts only drawable
            // informers.
            if (viewModel.informersSettings.isInformerEnabled(informerKey))
            {
                // Missing data is null and is passed to the factory unchanged.
                InformerData data = (InformerData) viewModel.dataMap.get(informerKey);

                InformerViewRenderer viewRenderer = entry.getValue().create(context, viewModel.config, data, viewModel.deepLinkBuilder);
                if (viewRenderer.hasContent())
                {
                    informerViewRenderers.add(viewRenderer);
                }
            }
        }
        // The flag also needs non-null resources, besides at least one kept renderer.
        boolean hasAtLeastOneVisibleInformer = context.getResources() != null && !informerViewRenderers.isEmpty();

        TrendSettings trendSettings = viewModel.trendSettings;
        PendingIntent queryIntent = viewModel.queryIntent;
        PendingIntent searchIntent = viewModel.searchIntent;

        // The view model's settingsIntent is what setPrimaryClickIntent receives as the bubble
        // intent.
        bindContent(context, viewModel.voiceEngine, remoteViews,
                trendSettings, viewModel.dataMap,
                viewModel.uiConfig, viewModel.informersSettings, informerViewRenderers,
                queryIntent, searchIntent,
                viewModel.voiceIntent, viewModel.settingsIntent,
                viewModel.config, viewModel.deepLinkBuilder, hasAtLeastOneVisibleInformer);
        return remoteViews;
    }

    public abstract int getLayoutId();
    public abstract ArrayMap<String, InformerViewRendererFactory> getInformerFactories();
}
