package ru.yandex.searchlib.widget.ext;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.stat.WidgetStat;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;

/**
 * Lays out and draws the placed widgets: a full render (all views) where the layout changed or a
 * widget asks for it, otherwise only the views that an action changes.
 */
public class WidgetUpdater {

    public final WidgetStat stat;
    public final WidgetFeaturesConfig settings;
    public final WidgetRendererFactory rendererFactory;

    public WidgetUpdater(final WidgetStat stat, final WidgetFeaturesConfig featuresConfig) {
        this.stat = stat;
        this.settings = featuresConfig;
        this.rendererFactory = new WidgetRendererFactory(featuresConfig);
    }

    /** The stored height of the widget in dp, else the one its options give. */
    public static int getWidgetHeight(final Context context, final int widgetId) {
        final int height = WidgetPreferences.getMigratedPrefs(context)
                .getInt(WidgetPreferences.getPrefKey(widgetId, "max_height"), -1);
        return height != -1 ? height : WidgetUtils.getWidgetMaxSize(context, widgetId).y;
    }

    /** The widgets (of widgetIds) that show at least one of the elements. */
    public static int[] filterWidgetsWithElements(final Context context, final int[] widgetIds,
                                                  final String[] elements) {
        final int[] result = new int[widgetIds.length];
        int count = 0;
        for (final int widgetId : widgetIds) {
            for (final String element : elements) {
                if (WidgetPreferences.containsElement(context, element, widgetId)) {
                    result[count++] = widgetId;
                    break;
                }
            }
        }
        return Arrays.copyOf(result, count);
    }

    /** Draws all of the widget's views; with informers, from the informers' current data. */
    public static void renderWidget(final Context context, final int widgetId,
                                    final WidgetElementsLayout layout, final boolean withInformers) {
        final Map informersData = withInformers
                ? SearchLibInternalCommon.getInformersUpdater().get() : Collections.emptyMap();
        final WidgetUpdater updater = new WidgetUpdater(null, SearchLibInternalCommon.getWidgetFeaturesConfig());
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId,
                updater.createRenderer(context, widgetId, layout, informersData).createViews(context, widgetId));
    }

    /** The widget's lines for a height in dp: the rows below the search line. */
    public final WidgetElementsExpandingLayout createLayout(final Context context, final int widgetId,
                                                           final int heightDp) {
        final WidgetLayoutSettingsImpl layoutSettings = new WidgetLayoutSettingsImpl(
                new WidgetSettingsImpl(widgetId), WidgetUtils.getInfoProvider(context, widgetId));
        final int rows = WidgetUtils.getRowsCount(context, heightDp, layoutSettings.getColumnCount(),
                layoutSettings.getMaxRows(), layoutSettings.getMinRows(), false);
        final WidgetElementProviderImpl elementProvider = new WidgetElementProviderImpl(context,
                Collections.emptyMap(), SearchLibInternalCommon.getExtraComponents(), false);
        return new WidgetElementsExpandingLayout(context, layoutSettings, elementProvider,
                rows - layoutSettings.getMinRows(), false);
    }

    public final WidgetRendererFull createRenderer(final Context context, final int widgetId,
                                                   final WidgetElementsLayout layout, final Map informersData) {
        final WidgetSettingsImpl widgetSettings = new WidgetSettingsImpl(widgetId);
        return rendererFactory.createRenderer(getTrendLayout(context, 0, null, widgetId), widgetSettings, layout,
                WidgetUtils.getInfoProvider(context, widgetId),
                new WidgetElementProviderImpl(context, informersData,
                        SearchLibInternalCommon.getExtraComponents(), false),
                informersData);
    }

    /** Whether the widget shows trends: on in the trend config and in the widget's settings. */
    public final TrendSettings getTrendLayout(final Context context, final int maxLineIndex,
                                              final Object unused, final int widgetId) {
        return new FilteredWidgetTrendSettings(context, new WidgetSettingsImpl(widgetId),
                SearchLibInternalCommon.getTrendConfig());
    }

    public final void updateWidget(final Context context, final int widgetId, final AppWidgetManager manager,
                                   final WidgetElementsLayout layout, final Map informersData,
                                   final boolean resized) {
        manager.updateAppWidget(widgetId,
                createRenderer(context, widgetId, layout, informersData).createViews(context, widgetId));
    }

    /** The widget is drawn in full: it needs no full render any more and counts as set up. */
    public final void completeWidgetUpdate(final Context context, final int widgetId,
                                           final WidgetElementsLayout layout) {
        WidgetPreferences.saveFullRenderingNeeded(context, widgetId, false);
        WidgetPreferences.getMigratedPrefs(context).edit()
                .putBoolean(WidgetPreferences.getPrefKey(widgetId, "initialized"), true).apply();
    }

    /**
     * Redraws the widgets for an action: in full where a widget needs it (or the action is a
     * widget update), else only the views the action changes.
     */
    public final void sendUpdateIntent(final Context context, final int[] widgetIds, final String action,
                                       final Bundle extras, final boolean withInformers) {
        final AppWidgetManager manager = AppWidgetManager.getInstance(context);
        final Map informersData = withInformers
                ? SearchLibInternalCommon.getInformersUpdater().get() : Collections.emptyMap();
        for (final int widgetId : widgetIds) {
            final WidgetElementsExpandingLayout layout = createLayout(context, widgetId, getWidgetHeight(context, widgetId));
            final boolean full = WidgetPreferences.getMigratedPrefs(context)
                    .getBoolean(WidgetPreferences.getPrefKey(widgetId, "full_rendering_needed"), true);
            if (full) {
                updateWidget(context, widgetId, manager, layout, informersData, false);
                completeWidgetUpdate(context, widgetId, layout);
            } else {
                final RemoteViews views = createRenderer(context, widgetId, layout, informersData)
                        .createViewsForAction(context, widgetId, action, extras);
                manager.partiallyUpdateAppWidget(widgetId, views);
            }
        }
    }
}
