/*
 * Stores a widget id on an intent both as the "appWidgetId" extra and as a query parameter of a
 * searchLibWidget data URI. Intent.filterEquals ignores extras but compares data, so this makes
 * intents that differ only by widget id count as different.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Intent;
import android.net.Uri;

public abstract class WidgetIntentHelper {
    public static void putWidgetId(Intent intent, int widgetId) {
        final Uri.Builder uriBuilder = Uri.parse("searchLibWidget:").buildUpon();
        uriBuilder.appendQueryParameter("appWidgetId", String.valueOf(widgetId));
        intent.putExtra("appWidgetId", widgetId);
        Uri uri = uriBuilder.build();
        if (uri != null) {
            intent.setData(uri);
        }
    }
}
