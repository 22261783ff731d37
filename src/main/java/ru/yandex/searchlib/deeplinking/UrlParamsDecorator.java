/*
 * A base for decorators that append the map returned by getParams to a URI's query.
 */
package ru.yandex.searchlib.deeplinking;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Map;

import ru.yandex.searchlib.util.Uris;

public abstract class UrlParamsDecorator implements UrlDecorator {
    @NonNull
    public abstract Map<String, String> getParams();

    /**
     * Copies the URI into a builder, appends every entry of getParams, and returns the new URI. A
     * null URI or null params returns the input unchanged.
     */
    @Override
    public Uri decorate(@NonNull Uri uri) {
        if (uri != null) {
            final Map<String, String> params = getParams();
            if (params != null) {
                Uri.Builder builder = uri.buildUpon();
                Uris.appendQueryParameters(builder, params);
                uri = builder.build();
            }
        }
        return uri;
    }

    /**
     * Appends to the caller's builder in place and returns that same builder for chaining.
     */
    @NonNull
    public final Uri.Builder appendParams(@NonNull final Uri.Builder builder) {
        Uris.appendQueryParameters(builder, getParams());
        return builder;
    }
}
