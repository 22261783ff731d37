/*
 * Helpers for Uri query strings: one copies a map into a builder's query parameters, and one reads
 * an integer widgetId parameter.
 */
package ru.yandex.searchlib.util;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Set;

public abstract class Uris {

    public static void appendQueryParameters(final Uri.Builder builder,
                                             final Map params) {
        // A null or empty map leaves the builder untouched. Keys and values are cast to String, so
        // the map must hold strings.
        if (params != null && !params.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
            }
        }
    }

    /**
     * Returns null when widgetId is absent or not an integer, for example "?widgetId=12" gives 12
     * and "?widgetId=abc" gives null.
     */
    @Nullable
    public static Integer parseWidgetId(@NonNull final Uri data) {
        final String widgetIdParam = data.getQueryParameter("widgetId");
        if (null == widgetIdParam) {
            return null;
        }
        try {
            return Integer.parseInt(widgetIdParam);
        } catch (final NumberFormatException e) {
            return null;
        }
    }
}
