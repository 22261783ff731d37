/*
 * Maps placed widgets to the library's providers and measures them. Provider lookups compare class
 * names against PROVIDERS and return the one shared WidgetExtInfoProvider. Id lookups ask
 * AppWidgetManager for each provider component and join the arrays. Sizes come from the widget's
 * options bundle, and getRowsCount turns a height into a clamped row count. Several methods only
 * forward to another or do nothing.
 */
package ru.yandex.searchlib.widget.ext;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;

import java.util.Arrays;

import ru.yandex.searchlib.widget.WidgetFeaturesConfig;
import ru.yandex.searchlib.widget.WidgetInfoProvider;

/**
 * The library's widget providers (WidgetExt) with their info providers, the ids of the placed
 * widgets, and their size in rows: a home-screen cell row is 70 dp, less 30 dp of the first
 * (the platform's widget-size rule).
 */
public abstract class WidgetUtils {

    /**
     * Every provider lookup and getAllWidgetIds walk this array; a class not listed here is
     * treated as not the library's.
     */
    public static final Class[] PROVIDERS = {WidgetExt.class};
    /**
     * One instance serves every widget, so anything stored on it is shared between widgets.
     */
    public static final WidgetExtInfoProvider EXT_INFO_PROVIDER = new WidgetExtInfoProvider();

    public static WidgetInfoProvider getInfoProvider(final String providerClassName) {
        for (final Class provider : PROVIDERS) {
            if (provider.getName().equals(providerClassName)) {
                return EXT_INFO_PROVIDER;
            }
        }
        // Null for a class name not in PROVIDERS.
        return null;
    }

    public static WidgetInfoProvider getInfoProvider(final Context context, final int widgetId) {
        final Class providerClass = getProviderClass(context, widgetId);
        // An unknown or unplaced widget falls back to WidgetExt's name, so with WidgetExt in
        // PROVIDERS this returns the ext info provider rather than null.
        return getInfoProvider(providerClass != null ? providerClass.getName() : WidgetExt.class.getName());
    }

    public static WidgetInfoProvider getWidgetInfoProvider(final Context context, final int widgetId) {
        return getInfoProvider(context, widgetId);
    }

    public static AppWidgetProviderInfo getWidgetInfo(final Context context, final int widgetId) {
        // The platform returns null when the id belongs to no bound widget.
        return AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId);
    }

    public static Class getProviderClass(final Context context, final int widgetId) {
        final AppWidgetProviderInfo info = getWidgetInfo(context, widgetId);
        // Matched by fully qualified class name; missing info, a missing provider or no match
        // gives null.
        if (info != null && info.provider != null) {
            for (final Class provider : PROVIDERS) {
                if (provider.getName().equals(info.provider.getClassName())) {
                    return provider;
                }
            }
        }
        return null;
    }

    public static int[] getWidgetIds(final Context context, final Class providerClass) {
        final int[] ids = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, providerClass));
        // Replaces a null array with an empty one so callers can iterate without a check.
        return ids != null ? ids : new int[0];
    }

    public static int[] getWidgetIds(final Context context) {
        return getAllWidgetIds(context);
    }

    public static int[] getAllWidgetIds(final Context context) {
        int[] all = new int[0];
        for (final Class provider : PROVIDERS) {
            final int[] ids = getWidgetIds(context, provider);
            final int length = all.length;
            // Grows the array by this provider's ids and copies them in after the existing ones;
            // with one provider the result equals its ids.
            all = Arrays.copyOf(all, length + ids.length);
            System.arraycopy(ids, 0, all, length, ids.length);
        }
        return all;
    }

    /** The widget's largest size in dp, from its options; -1 where the host gave none. */
    public static Point getWidgetMaxSize(final Context context, final int widgetId) {
        return getSizeFromOptions(context, AppWidgetManager.getInstance(context).getAppWidgetOptions(widgetId));
    }

    public static Point getSizeFromOptions(final Context context, final Bundle options) {
        if (options == null) {
            // No options gives -1 for both sides, the same unknown marker as a missing key.
            return new Point(-1, -1);
        }
        return new Point(options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, -1),
                options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, -1));
    }

    /** Rows that a height in dp holds, within minRows..maxRows; an unknown height gives minRows. */
    public static int getRowsCount(final Context context, final int heightDp, final int columns,
                                   final int maxRows, final int minRows, final boolean lightMode) {
        // Example: 180 dp gives (180 + 30) / 70 = 3 rows and 110 dp gives 2; a negative height
        // such as -1 takes minRows. columns and lightMode are not used.
        final int rows = heightDp < 0 ? minRows : (heightDp + 30) / 70;
        // The clamp applies max last, so if minRows exceeds maxRows, minRows wins.
        return Math.max(minRows, Math.min(maxRows, rows));
    }

    public static int calculateLinesCount(final Context context, final int heightDp, final int columns,
                                          final int maxRows, final int minRows, final boolean lightMode) {
        // Same result as getRowsCount under another name.
        return getRowsCount(context, heightDp, columns, maxRows, minRows, lightMode);
    }

    /** A row count within minRows..maxRows. */
    public static int calculateLineCount(final Context context, final int rows, final int columns,
                                         final int maxRows, final int minRows, final boolean lightMode) {
        // Clamps like getRowsCount but takes a row count directly, with no height conversion.
        return Math.max(minRows, Math.min(maxRows, rows));
    }

    public static int getMaxRows(final Context context, final int rows, final boolean lightMode) {
        // Returns rows unchanged; lightMode has no effect.
        return rows;
    }

    /** The ext provider takes no feature, configuration or per-widget setting of its own: nothing to apply. */
    public static void applyFeaturesConfig(final WidgetInfoProvider provider, final WidgetFeaturesConfig config) {
    }

    /**
     * This and the next two methods ignore their arguments, so calling them changes nothing.
     */
    public static void checkWidgetFeatures(final WidgetInfoProvider provider, final WidgetFeaturesConfig config) {
    }

    public static void init(final WidgetInfoProvider provider, final Object widgetConfig) {
    }

    public static void applyProviderSettings(final WidgetInfoProvider provider, final Object settings) {
    }
}
