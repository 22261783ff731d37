/*
 * Logs widget events through MetricaLogger: launches always under the widget kind, and clicks,
 * enable changes and shown screens as events carrying a provider class name and a design label.
 * These three events add no kind entry.
 */
package ru.yandex.searchlib.stat;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.widget.WidgetFeaturesConfig;
import ru.yandex.searchlib.widget.ext.WidgetExt;
import ru.yandex.searchlib.widget.ext.WidgetUtils;

public class WidgetStat implements ApplicationLaunchStat {
    /**
     * 86,400,000 and 60,000 milliseconds respectively.
     */
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    public static final long ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);

    public final MetricaLogger logger;
    public final WidgetFeaturesConfig featuresConfig;

    public WidgetStat(MetricaLogger logger, WidgetFeaturesConfig featuresConfig) {
        this.logger = logger;
        this.featuresConfig = featuresConfig;
    }

    @Override
    public final void logLaunch(String kind, String application, String source, String intent) {
        // The kind argument is ignored in favour of KIND_WIDGET.
        logger.logAppOpen(MetricaLogger.KIND_WIDGET, application, source, intent);
    }

    public final String getWidgetDesign(Class<?> component) {
        // Every class maps to "default".
        return "default";
    }

    public final void logWidgetClick(final Context context, final String element, Integer widgetId, ParamsBuilder extParams) {
        WidgetUtils.getProviderClass(context, widgetId);
        ParamsBuilder params = MetricaLogger.createParams(3);
        params.put(element, "element");
        // The provider name comes from WidgetExt whatever widgetId is, so every click reports the
        // same widgetProvider.
        params.put(WidgetExt.class.getSimpleName(), "widgetProvider");
        params.put(getWidgetDesign(WidgetExt.class), "widgetDesign");
        if (extParams != null) {
            // Merged last, so extParams can replace element, widgetProvider or widgetDesign.
            params.putAll(extParams);
        }
        logger.report("searchlib_widget_clicked", params);
    }

    public final void logWidgetEnable(boolean enabled, Class<?> componentName) {
        ParamsBuilder params = MetricaLogger.createParams(3);
        params.put(enabled, "enable");
        // Here the name comes from the given class, which must be non-null.
        params.put(componentName.getSimpleName(), "widgetProvider");
        params.put(getWidgetDesign(componentName), "widgetDesign");
        logger.report("searchlib_widget_enable", params);
    }

    /**
     * A widget settings screen was shown (its name, e.g. "settings"); extParams may add entries.
     */
    public final void reportScreenShown(final Context context, final String screen, final int widgetId, ParamsBuilder extParams) {
        ParamsBuilder params = MetricaLogger.createParams(3);
        params.put(screen, "screen");
        // As in logWidgetClick, the provider is always WidgetExt; context and widgetId do not
        // affect the values.
        params.put(WidgetExt.class.getSimpleName(), "widgetProvider");
        params.put(getWidgetDesign(WidgetExt.class), "widgetDesign");
        if (extParams != null) {
            params.putAll(extParams);
        }
        logger.report("searchlib_widget_screen_shown", params);
    }
}
