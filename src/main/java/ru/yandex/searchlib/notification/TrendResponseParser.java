/*
 * Turns a trend response body into a TrendResponse by handing the stream to the JSON adapter. A
 * null result is replaced by the shared empty response, so parse never returns null. JSON errors
 * are rethrown wrapped in a ParseException, and an IOException goes on to the caller.
 */
package ru.yandex.searchlib.notification;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

import ru.yandex.searchlib.e.ResponseParser;
import ru.yandex.searchlib.json.JsonException;

public class TrendResponseParser implements ResponseParser<TrendResponse> {
    @NonNull
    private final ru.yandex.searchlib.json.JsonAdapter<TrendResponse> mJsonAdapter;

    public TrendResponseParser(
        @NonNull final ru.yandex.searchlib.json.JsonAdapter<TrendResponse> jsonAdapterFactory) {
        mJsonAdapter = jsonAdapterFactory;
    }

    @NonNull
    @Override
    public TrendResponse parse(@NonNull InputStream inputStream)
            throws IOException, ResponseParser.ParseException {
        try {
            TrendResponse response = mJsonAdapter.fromJson(inputStream);
            return response != null ? response : TrendResponse.empty();
        } catch (JsonException e) {
            throw new ResponseParser.ParseException(e);
        }
    }
}
