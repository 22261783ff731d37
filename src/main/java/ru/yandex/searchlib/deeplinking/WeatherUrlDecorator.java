/*
 * Appends searchlib UTM parameters for a widget to a URL. For "sl_widget_weather" it also adds
 * utm_term=hl_off. When the URI's path contains "turbo", the parameters are added to the URL
 * carried in the "text" query parameter instead of to the outer URI. All other query parameters of
 * the outer URI are kept.
 */
package ru.yandex.searchlib.deeplinking;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.searchlib.LaunchActivity;

public class WeatherUrlDecorator extends UrlParamsDecorator {

    private static final String HIGHLIGHTING = "utm_term";
    private static final String HIGHLIGHTING_OFF = "hl_off";

    @NonNull
    public final LaunchActivity activity;
    @NonNull
    public final String widgetName;

    public WeatherUrlDecorator(@NonNull final LaunchActivity activity,
                               @NonNull final String widgetName) {
        this.activity = activity;
        this.widgetName = widgetName;
    }

    @Nullable
    @Override
    public final Uri decorate(@NonNull final Uri uri) {
        if (uri != null && uri.getPath() != null && uri.getPath().contains("turbo")) {
            final String query = uri.getQueryParameter("text");
            // A turbo URI without "text" is returned unchanged, with no parameters added.
            if (query == null) {
                return uri;
            }
            // Uri.parse of a non-null string is never null, so super.decorate returns a URI here.
            final String decoratedQuery = super.decorate(Uri.parse(query)).toString();
            final HashMap<String, String> filtered = new HashMap<>(1);
            filtered.put("text", decoratedQuery);

            // Replace the given query parameters, keeping all the others
            if (!filtered.isEmpty()) {
                // Rebuilds the query with every other parameter, repeated values included, and
                // appends the decorated "text" last.
                final Uri.Builder builder = uri.buildUpon().clearQuery();
                for (String name : uri.getQueryParameterNames()) {
                    if (!filtered.containsKey(name)) {
                        for (String value : uri.getQueryParameters(name)) {
                            builder.appendQueryParameter(name, value);
                        }
                    }
                }
                for (Map.Entry<String, String> entry : filtered.entrySet()) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
                return builder.build();
            }
            return uri;
        } else {
            return super.decorate(uri);
        }
    }

    @NonNull
    @Override
    public final Map<String, String> getParams() {
        // Builds a new map on each call, so changes to one result never reach later calls.
        final HashMap<String, String> params = new HashMap<>(3);
        params.put("utm_campaign", "searchlib");
        params.put("utm_content", widgetName);
        if ("sl_widget_weather".equals(widgetName)) {
            params.put(HIGHLIGHTING, HIGHLIGHTING_OFF);
        }
        return params;
    }

}
