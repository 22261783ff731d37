/*
 * Builds RemoteViews for the widget. createViews renders everything: the search line, one row per
 * layout line of informer elements, tap targets, the refresh button and the region/update-time
 * text. createViewsForAction fills only the views that a given broadcast action changes.
 * Search-line drawing goes to a rounded-corners or plain renderer chosen once in the constructor.
 * layout must be a WidgetElementsExpandingLayout, infoProvider a WidgetExtInfoProvider and region
 * a RegionImpl, or the casts throw. Both paths end in updateRegionViews, which drops the date from
 * the update time when the text would not fit the widget width.
 */
package ru.yandex.searchlib.widget.ext;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import strings.DateTemplateBuilder;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.region.Region;
import ru.yandex.searchlib.region.RegionImpl;
import ru.yandex.searchlib.util.DeviceUtils;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.RangeUtils;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;
import ru.yandex.searchlib.widget.WidgetInfoProvider;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.preferences.TransparencyUtils;

@SuppressWarnings("WeakerAccess")
public class WidgetRendererFull implements WidgetRenderer {

    public final WidgetElementsLayout layout;
    public final WidgetElementProviderImpl elementProvider;
    public final WidgetInfoProvider infoProvider;
    public final WidgetRendererSearchLine searchLineRenderer;
    public final InformersDataRegionProvider regionProvider;
    public final WidgetSettings settings;
    public final WidgetFeaturesConfig featuresConfig;

    public WidgetRendererFull(WidgetElementsLayout layout, WidgetElementProviderImpl elementProvider,
                       WidgetInfoProvider infoProvider,
                       WidgetSettings settings, TrendSettings trendSettings, WidgetFeaturesConfig featuresConfig,
                       Map providers) {
        // The variant is fixed at construction from elementProvider.roundedCorners; a null
        // elementProvider throws here.
        this.searchLineRenderer = elementProvider.roundedCorners
                ? new WidgetRendererSearchLineRoundedCornersDesign(trendSettings, settings, featuresConfig, providers)
                : new WidgetRendererSearchLine(settings, trendSettings, featuresConfig, providers);
        this.layout = layout;
        this.elementProvider = elementProvider;
        this.settings = settings;
        this.infoProvider = infoProvider;
        this.featuresConfig = featuresConfig;
        // Region lookup uses the same providers map that the search-line renderer receives.
        this.regionProvider = new InformersDataRegionProvider(providers);
    }

    @Override
    public final RemoteViews createViews(Context context, int widgetId) {
        int logLevel = Log.level;
        RemoteViews fullView = createRemoteViews(context);
        // Clears any children the inflated layout declares in the container before informer rows
        // are appended.
        fullView.removeAllViews(R.id.widget_linear_layout);

        // add searchline
        searchLineRenderer.renderSearchLine(widgetId, context, fullView);

        // add informers
        int informersLogLevel = Log.level;
        WidgetElementsExpandingLayout expandingLayout = ((WidgetElementsExpandingLayout) layout);
        ArrayList<List<String>> layoutList = expandingLayout.layoutState.lines;
        for (int lineIndex = 0; lineIndex < layoutList.size(); ++lineIndex) {
            List<String> widgetElementsForLine = layoutList.get(lineIndex);
            // A line whose elements produce no composite element adds no row at all.
            WidgetElement element = elementProvider.createCompositeElement(widgetElementsForLine);
            if (element != null) {
                RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.sl_widget_informer_line);
                RemoteViews elementView = element.createRemoteViews(context);
                element.fillViews(widgetId, context, elementView);
                view.addView(R.id.informer_line, elementView);

                int transparency = this.settings.getTransparency(context);
                // Transparency 0..100 divided by 10 selects one of the background resources; for
                // example, 37 selects index 3 and 100 selects index 10. The clamp keeps
                // out-of-range values inside the array.
                int transparencyId = TransparencyUtils.TRANSPARENCY_ICONS[RangeUtils.clampToRange(transparency / 10, 0, 10)];
                view.setInt(R.id.informer_line, "setBackgroundResource", transparencyId);
                fullView.addView(R.id.widget_linear_layout, view);
            }
        }

        Uri.Builder bbuilder = WidgetDeepLinkBuilder.createBaseBuilder();
        bbuilder.path("settings");
        bbuilder.appendQueryParameter("widgetId", String.valueOf(widgetId));
        Intent intent = new WidgetDeepLinkBuilder(bbuilder).createIntent(context);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_IMMUTABLE);
        // The search line and the region text both open the settings deep link for this widget.
        fullView.setOnClickPendingIntent(R.id.searchline, pIntent);
        fullView.setOnClickPendingIntent(R.id.region, pIntent);
        // After a full render the refresh button is clickable, since no update is shown as in
        // progress.
        updateRefreshButton(context, widgetId, fullView, true);

        updateRegionViews(widgetId, context, fullView);

        return fullView;
    }

    public RemoteViews createRemoteViews(final Context context) {
        return new RemoteViews(context.getPackageName(), R.layout.sl_widget_layout);
    }

    @Override
    public final RemoteViews createViewsForAction(Context context, int widgetId, String action, Bundle extras) {
        int logLevel = Log.level;
        RemoteViews fullView = createRemoteViews(context);
        List<String> subscribedTo = null;

        WidgetElement element;
        WidgetElementProviderImpl elementProvider = this.elementProvider;
        switch (action) {
            case "ru.yandex.searchlib.widget.UPDATE_INFORMERS_STARTED":
                // Shows the spinner and refreshes battery and time, which are filled from data
                // already held on the device rather than from the informer update.
                setLoadingState(context, fullView, widgetId, true);
                //update battery
                element = elementProvider.getElement("Battery");
                if (element != null) {
                    element.fillViews(widgetId, context, fullView);
                }
                //update time
                element = elementProvider.getElement("Time");
                if (element != null) {
                    element.fillViews(widgetId, context, fullView);
                }
                break;
            case "ru.yandex.searchlib.widget.UPDATE_INFORMERS":
            case "ru.yandex.searchlib.widget.CANCEL_INFORMERS_UPDATE":
                //update searchline
                searchLineRenderer.renderSearchLine(widgetId, context, fullView);
                // A null list means every layout line is refilled.
                updateElements(context, fullView, widgetId, null);
                setLoadingState(context, fullView, widgetId, false);
                break;
            case "ru.yandex.searchlib.widget.UPDATE_SPECIFIC_INFORMERS":
                // Missing extras, a missing key or a null array leave subscribedTo null, which
                // refreshes all lines.
                if (extras != null && extras.containsKey("elementsToUpdate")) {
                    String[] elements = extras.getStringArray("elementsToUpdate");
                    if (elements != null) {
                        subscribedTo = Arrays.asList(elements);
                    }
                }
                updateElements(context, fullView, widgetId, subscribedTo);
                break;
            case "ru.yandex.searchlib.widget.UPDATE_TIME":
                //update time
                element = elementProvider.getElement("Time");
                if (element != null) {
                    element.fillViews(widgetId, context, fullView);
                }
                break;
            case "ru.yandex.searchlib.widget.UPDATE_BATTERY":
                //update battery
                element = elementProvider.getElement("Battery");
                if (element != null) {
                    element.fillViews(widgetId, context, fullView);
                }
                break;
            case "ru.yandex.searchlib.widget.STOP_TROBER_SPINNING":
                setLoadingState(context, fullView, widgetId, false);
                break;
        }
        return fullView;
    }

    /**
     * When active, taps on the refresh button or the time text send REQUEST_UPDATE_INFORMERS with
     * the widget id to WidgetExtEventsReceiver. When inactive, both get a null PendingIntent, so
     * taps do nothing while loading.
     */
    public final void updateRefreshButton(Context context, int widgetId, RemoteViews fullView, boolean active) {
        PendingIntent updatePendingIntent = null;
        if (active) {
            ((WidgetExtInfoProvider) this.infoProvider).getClass();
            Intent intent = new Intent().setClass(context, WidgetExtEventsReceiver.class)
                    .setAction("ru.yandex.searchlib.widget.REQUEST_UPDATE_INFORMERS");
            WidgetIntentHelper.putWidgetId(intent, widgetId);
            updatePendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        fullView.setOnClickPendingIntent(R.id.refresh_button, updatePendingIntent);
        fullView.setOnClickPendingIntent(R.id.last_updated_time, updatePendingIntent);
    }

    public final void updateElements(Context context, RemoteViews remoteViews, int widgetId, List<String> elements) {
        int logLevel = Log.level;

        List<List<String>> layoutList = ((WidgetElementsExpandingLayout) layout).layoutState.lines;
        for (List<String> widgetElementsForLine : layoutList) {
            if (elements != null) {
                // Lines sharing no id with the requested list are skipped. With lines [[Time,
                // Battery], [Weather]] and the list [Weather], only the second line is refilled.
                if (Collections.disjoint(widgetElementsForLine, elements)) {
                    continue;
                }
            }
            WidgetElement element = this.elementProvider.createCompositeElement(widgetElementsForLine);
            if (element != null) {
                element.fillViews(widgetId, context, remoteViews);
            }
        }
        // Region and update-time text are refreshed on every call, even when no line matched.
        updateRegionViews(widgetId, context, remoteViews);
    }

    public final void updateRegionViews(final int widgetId, final Context context, final RemoteViews remoteViews) {
        Region region = regionProvider.getRegion();
        // When the feature is off or no region is known, the region text is set to null, which
        // blanks it.
        boolean shouldShowRegion = featuresConfig.isRegionEnabled() && region != null;

        String regionText = null;
        if (shouldShowRegion) {
            regionText = ((RegionImpl) region).title;
        }
        remoteViews.setTextViewText(R.id.region, regionText);

        String updateDate = null;
        // With a region shown, the date is kept only if region and time fit side by side; without
        // a region, the time is always shown with its date.
        if (featuresConfig.isUpdateTimeEnabled()) {
            if (shouldShowRegion) {
                String regionName = ((RegionImpl) region).title;

                String updateDatePattern = getUpdateTimeText(context, widgetId, true);
                SharedPreferences prefs = WidgetPreferences.getMigratedPrefs(context);
                String prefKey = WidgetPreferences.getPrefKey(widgetId, WidgetPreferences.KEY_MAX_WIDTH);
                // -1 means no width is stored, so the current widget size is queried instead.
                int maxWidth = prefs.getInt(prefKey, -1);
                if (maxWidth == -1) {
                    maxWidth = WidgetUtils.getWidgetMaxSize(context, widgetId).x;
                }
                // If the width is still unknown, a region name of at most 14 characters keeps the
                // date and a longer one drops it.
                if (maxWidth != -1) {
                    Resources res = context.getResources();

                    // Additional width on MIUI devices
                    float workaroundWidth = DeviceUtils.isMiui() ? res.getDimension(R.dimen.sl_widget_width_miui) / res.getDisplayMetrics().density : 0;

                    float containerPadding = res.getDimension(R.dimen.sl_widget_container_padding)
                            / res.getDisplayMetrics().density;
                    float regionViewLeftPadding = res.getDimension(R.dimen.sl_widget_region_left_padding)
                            / res.getDisplayMetrics().density;
                    float regionViewWidth = res.getDimension(R.dimen.sl_widget_region_view_width)
                            / res.getDisplayMetrics().density;
                    float textSize = res.getDimensionPixelSize(R.dimen.sl_widget_time_text_size);


                    Paint regionTextPaint = new Paint();
                    regionTextPaint.setTextSize(textSize);
                    float regionTextWidth = regionTextPaint.measureText(regionName) / res.getDisplayMetrics().density;

                    Paint updateDatePaint = new Paint();
                    updateDatePaint.setTextSize(textSize);
                    float updateDateTextWidth = updateDatePaint.measureText(updateDatePattern) / res.getDisplayMetrics().density;

                    // The parts are summed and compared with maxWidth using a strict comparison.
                    // For example, padding 8, region view 24, left padding 4, date text 60, region
                    // text 50 and no MIUI extra give 146. A width of 150 keeps the date, while 146
                    // or less falls back to time only.
                    float widgetWidth = containerPadding + (regionViewWidth + (regionViewLeftPadding + (updateDateTextWidth + regionTextWidth))) + workaroundWidth;
                    if (maxWidth > widgetWidth) {
                        updateDate = updateDatePattern;
                    } else {
                        updateDate = getUpdateTimeText(context, widgetId, false);
                    }
                } else if (regionName.length() <= 14) {
                    updateDate = updateDatePattern;
                } else {
                    updateDate = getUpdateTimeText(context, widgetId, false);
                }
            } else {
                updateDate = getUpdateTimeText(context, widgetId, true);
            }
        }
        remoteViews.setTextViewText(R.id.last_updated_time, updateDate);
    }

    /**
     * Widget id -1 uses the current time. Other ids read the last successful update time from
     * local preferences, where a stored 0 or a missing value shows the "updating" string. The
     * pattern follows the device's 24-hour setting and, with a date, is combined from the date,
     * time-date and time patterns by DateTemplateBuilder.
     */
    public static String getUpdateTimeText(final Context context, final int widgetId, boolean withDate) {
        Long lastUpdateTime;
        if (widgetId == -1) {
            lastUpdateTime = System.currentTimeMillis();
        } else {
            SharedPreferences preferences = SearchLibInternalCommon.getLocalPreferencesHelper().getMigratedPreferences().sharedPreferences;
            long t = preferences.getLong("yandex_bar_last_successful_update", 0L);
            lastUpdateTime = t > 0L ? t : null;
        }

        String time;
        if (lastUpdateTime == null) {
            time = context.getString(R.string.sl_widget_informers_updating);
        } else {
            Date date = new Date(lastUpdateTime);
            String patternTime;
            if (DateFormat.is24HourFormat(context)) {
                patternTime = context.getString(R.string.sl_widget_pattern_time_24_format);
            } else {
                patternTime = context.getString(R.string.sl_widget_pattern_time_12_format);
            }
            String pattern;
            if (withDate) {
                String patternDate = context.getString(R.string.sl_widget_pattern_date);
                String patternTimeDate = context.getString(R.string.sl_widget_pattern_time_date);
                pattern = DateTemplateBuilder.combine(patternDate, patternTimeDate, patternTime);
            } else {
                pattern = patternTime;
            }
            time = DateFormat.format(pattern, date).toString();
        }
        return time;
    }

    public final void setLoadingState(Context context, RemoteViews views, int widgetId, boolean isLoading) {
        int logLevel = Log.level;
        // The refresh button and the spinner are mutually exclusive, and refresh taps are disabled
        // while loading.
        views.setViewVisibility(R.id.refresh_button, isLoading ? View.GONE : View.VISIBLE);
        views.setViewVisibility(R.id.search_loading, isLoading ? View.VISIBLE : View.GONE);
        updateRefreshButton(context, widgetId, views, !isLoading);
    }
}
