/*
 * Describes a plain GET request for trend data. The URL is the stored base URL, parsed as is with
 * nothing appended. Each call for a parser builds a new TrendResponseParser over the stored JSON
 * adapter.
 */
package ru.yandex.searchlib.notification;

import android.net.Uri;
import android.support.annotation.NonNull;

import ru.yandex.searchlib.e.Request;
import ru.yandex.searchlib.e.ResponseParser;
import ru.yandex.searchlib.json.JsonAdapter;

public class TrendRequest implements Request<TrendResponse> {
    @NonNull
    private final String mBaseUrl;
    @NonNull
    private final JsonAdapter<TrendResponse> mJsonAdapter;

    public TrendRequest(@NonNull String baseUrl, @NonNull JsonAdapter<TrendResponse> jsonAdapter) {
        mBaseUrl = baseUrl;
        mJsonAdapter = jsonAdapter;
    }

    @Override
    @NonNull
    public Uri getUrl() {
        return Uri.parse(mBaseUrl);
    }

    @Override
    @NonNull
    public String getMethod() {
        return "GET";
    }

    @Override
    @NonNull
    public ResponseParser<TrendResponse> getResponseParser() {
        return new TrendResponseParser(mJsonAdapter);
    }
}
